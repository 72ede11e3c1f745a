// Stand-in for a media3 analytics event merged by R8 (kind).
package k1;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
