// Stand-in for datatransport's TransportRuntime: the runtime the app's datatransport graph built last (a), and its uploader (d).
package u6;

import android.content.Context;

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

    /** initialize: the runtime, built from the graph (AppServices kind 6) when there is none yet. */
    public static synchronized v_2 initialize(Context context) {
        // The graph's runtime provider makes the runtime it builds the instance.
        return instance != null ? instance : (v_2) new app.core.AppServices(context.getApplicationContext(), 6).createImagePipeline().runtime.get();
    }
}
