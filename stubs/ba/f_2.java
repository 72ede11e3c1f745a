// Stand-in for an R8-merged class; kind 14 is the supplier the TFLite flag options carry.
package ba;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
