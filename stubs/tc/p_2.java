// Stand-in for kotlin.Triple: z, A and B are first, second and third.
package tc;

public final class p_2 {
    public final Object z;
    public final Object A;
    public final Object B;

    public p_2(Object first, Object second, Object third) {
        this.z = first;
        this.A = second;
        this.B = third;
    }
}
