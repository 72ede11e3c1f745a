/*
 * Completes a TaskCompletionSource for plugin method calls, with mode choosing the outcome.
 * Several modes complete at once with null or an empty map, and one hands the source to the plugin
 * registry. Mode 5 fetches the messaging token, and the default mode waits on another
 * FirebaseMessaging task. Those two modes block in Tasks.await, so they must run off the main
 * thread.
 */
package firebase.messaging.support;

import app.task.MessagingTask;

import collect.CompactMap;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.AbstractMap;
import java.util.HashMap;

import messagingplugin.MessagingPluginHandler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

public final class MethodCallTask implements Runnable {

  // selects which operation run() performs
  public final int mode;
  public final TaskCompletionSource result;

  /**
   * This form fixes mode 5, the token fetch.
   */
  public MethodCallTask(MessagingPluginHandler plugin, TaskCompletionSource result) {
    this.mode = 5;
    this.result = result;
  }

  public MethodCallTask(int mode, TaskCompletionSource result) {
    this.mode = mode;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (mode) {
    case 0:

      try {
        result.setResult(new HashMap<>());
      } catch (Exception ex) {
        result.setException((Exception) ex);
      }
    break;
    case 1:

      try {
        result.setResult(null);
      } catch (Exception ex) {
        result.setException((Exception) ex);
      }
    break;
    case 2:
    FlutterFirebasePluginRegistry.a(result);
        break;
    case 3:

      try {
        result.setResult(null);
      } catch (Exception ex) {
        result.setException((Exception) ex);
      }
    break;
    case 4:

    result.setResult(null);
    break;
    case 5:

      try {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Task task;
        // When this check is true, the token fetch fails with an IllegalStateException instead of
        // being scheduled.
        if (messaging.d.c()) {
          task = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
        } else {
          TaskCompletionSource source = new TaskCompletionSource();
          // Otherwise a MessagingTask built with 0 runs on the messaging executor g and completes
          // source, whose task is then awaited.
          messaging.g.execute(new MessagingTask(messaging, source, 0));
          task = source.getTask();
        }
        String token = (String)Tasks.await(task);

        // The token is returned under the key "token" in a one-entry map.
        AbstractMap data = new CompactMap(0);
        data.put("token", token);
        result.setResult(data);

      } catch (Exception exception) {
        result.setException((Exception) exception);
      }

    break;
    default:

      try {
        // Waits for the task from b() and then completes with null; any failure of that task
        // becomes the stored exception.
        Tasks.await(FirebaseMessaging.getInstance().b());

        result.setResult(null);
      } catch (Exception exception) {
        result.setException((Exception) exception);
      }
    break;
    }

  }
}
