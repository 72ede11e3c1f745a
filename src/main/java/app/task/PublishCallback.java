/*
 * Listener for the TFLite start task: it records the GPU choice in StateHolder.flag only on
 * success, then posts a ReadyNotifier with the outcome to the main handler.
 */
package app.task;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.platform.ReadyNotifier;
import app.platform.StateHolder;

/** Completion of the TFLite start: publishes readiness, and whether the GPU delegate may be used. */
public final class PublishCallback implements OnCompleteListener {
    public final boolean gpu;
    public final Context context;

    public PublishCallback(boolean gpu, Context context) {
        this.gpu = gpu;
        this.context = context;
    }

    @Override
    public void onComplete(Task task) {
        boolean ready = task.isSuccessful();
        // On failure, flag keeps its earlier value, while the notifier still goes out carrying
        // false.
        if (ready) StateHolder.flag = gpu;
        StateHolder.mainHandler.post(new ReadyNotifier(ready));
    }
}
