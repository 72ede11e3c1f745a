// Stand-in for FlutterLoader's start-up task: the loader (b) it works for.
package ub;

public final class c_2 {
    public final e_2 b;

    public c_2(e_2 loader) {
        this.b = loader;
    }
}
