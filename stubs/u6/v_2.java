// Stand-in for datatransport's TransportRuntime: the runtime, once initialized (a), and its uploader (d).
package u6;

public final class v_2 {
    public static v_2 instance;
    public final app.scheduler.config.p_2 d;

    public v_2(app.scheduler.config.p_2 uploader) {
        this.d = uploader;
    }

    public static v_2 a() {
        if (instance == null) throw new IllegalStateException("Not initialized!");
        return instance;
    }
}
