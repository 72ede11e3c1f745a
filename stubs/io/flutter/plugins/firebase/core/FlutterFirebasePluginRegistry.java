// Stand-in for firebase_core's plugin registry: the Firebase plugins' re-initialisation when core starts again.
package io.flutter.plugins.firebase.core;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class FlutterFirebasePluginRegistry {
    /** Each registered plugin's didReinitializeFirebaseCore, by channel. */
    public static final Map<String, Callable<Task>> plugins = new ConcurrentHashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    /** Waits for every registered plugin to re-initialise, then completes result. */
    public static void a(TaskCompletionSource result) {
        try {
            for (Callable<Task> plugin : plugins.values()) Tasks.await(plugin.call());
            result.setResult(null);
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
