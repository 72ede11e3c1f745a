// Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest: the intent and the completion it owes.
package app.task;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentHandler {
    public static final class Completion {
        public final TaskCompletionSource source = new TaskCompletionSource();

        /** Finishes the bind request's task, once. */
        public void finish(Object result) {
            source.trySetResult(result);
        }
    }

    public final Intent intent;
    public final Completion completion = new Completion();

    public IntentHandler(Intent intent) {
        this.intent = intent;
    }
}
