// Stand-in for TFLite's initialization request: a() asks for the modules, b() for the optional GPU module as well.
package n8;

public abstract class a_2 {
    public abstract boolean a();

    public abstract boolean b();
}
