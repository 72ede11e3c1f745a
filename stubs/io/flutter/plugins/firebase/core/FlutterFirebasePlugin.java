// Stand-in for firebase_core's FlutterFirebasePlugin: the pool the Firebase plugins run their tasks on, and their answer to Dart.
package io.flutter.plugins.firebase.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import firebase.messaging.support.PluginException;
import io.flutter.plugin.common.MethodChannel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /** Runs job, which completes task, on the pool, then answers Dart with the task's result or error. */
    static void run(String plugin, Runnable job, Task task, MethodChannel.Result result) {
        cachedThreadPool.execute(() -> {
            job.run();
            Object value;
            try {
                value = Tasks.await(task);
            } catch (ExecutionException e) {
                value = e.getCause();
            } catch (InterruptedException e) {
                value = e;
            }
            answer(plugin, value, result);
        });
    }

    /** On the main thread, as Flutter wants: a Throwable is an error, coded by a PluginException or else by the plugin; Kotlin's Unit is null. */
    static void answer(String plugin, Object value, MethodChannel.Result result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (value instanceof kotlin.Unit) {
                result.success(null);
            } else if (!(value instanceof Throwable)) {
                result.success(value);
            } else {
                String code = value instanceof PluginException ? ((PluginException) value).code : plugin;
                result.error(code, ((Throwable) value).getMessage(), null);
            }
        });
    }
}
