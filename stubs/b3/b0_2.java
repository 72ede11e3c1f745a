// Stand-in for an R8-merged holder; kind 9 is a loaded dynamite module with the version it was loaded at.
package b3;

public final class b0_2 {
    public final int version;
    public final int kind;
    public final Object module;

    public b0_2(int version, int kind, Object module) {
        this.version = version;
        this.kind = kind;
        this.module = module;
    }
}
