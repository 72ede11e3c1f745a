package app.task;

import android.content.Context;

import app.platform.ReadyNotifier;
import app.platform.StateHolder;

/** Completion of the TFLite start: publishes readiness, and whether the GPU delegate may be used. */
public final class PublishCallback implements m8.e_2 {
    public final boolean gpu;
    public final Context context;

    public PublishCallback(boolean gpu, Context context) {
        this.gpu = gpu;
        this.context = context;
    }

    @Override
    public void v(m8.j task) {
        boolean ready = task.n();
        if (ready) StateHolder.flag = gpu;
        StateHolder.mainHandler.post(new ReadyNotifier(ready));
    }
}
