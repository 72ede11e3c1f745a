// Stand-in for Firebase's EnhancedIntentService: a service that handles each intent off the main thread.
package app.task;

import android.content.Intent;

public abstract class IntentTaskService {
    /** Intents being handled. */
    public static int counter;

    public abstract void handleIntent(Intent intent);
}
