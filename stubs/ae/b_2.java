// Stand-in for an R8-merged factory: kind picks what it makes for its owner.
package ae;

public final class b_2 {
    public final Object A;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.A = owner;
        this.kind = kind;
    }
}
