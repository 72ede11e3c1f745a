// Stand-in for kotlin.Pair: z is first, A is second.
package tc;

public final class k_2 {
    public final Object z;
    public final Object A;

    public k_2(Object first, Object second) {
        this.z = first;
        this.A = second;
    }
}
