// Stand-in for media3's BackgroundThreadStateHandler: the state on the background thread (f) and, once posted, on the foreground (d).
package f1;

public final class c_2 {
    public Object f;
    public Object d;
    /** The foreground handler (f0_2). */
    public Object c;
}
