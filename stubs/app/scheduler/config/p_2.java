// Stand-in for datatransport's Uploader: the backend can't be had here, so a sent batch is kept in delivered.
package app.scheduler.config;

import android.content.Context;

import java.util.ArrayList;

public class p_2 {
    public final Context a;
    public final b7.d_2 c;
    public final e_2 d;
    public final c7.c_2 f;
    public final ArrayList<Object> delivered = new ArrayList<>();

    public p_2(Context context, b7.q_2 store, e_2 workScheduler) {
        this.a = context;
        this.c = store;
        this.d = workScheduler;
        this.f = store;
    }

    /** logAndUpdateState: sends the stored events of ctx to the backend. */
    public void a(u6.t_2 ctx, int attempt) {
        b7.q_2 store = (b7.q_2) f;
        synchronized (store.events) {
            ArrayList<Object> batch = store.events.remove(ctx);
            if (batch != null) delivered.addAll(batch);
        }
    }
}
