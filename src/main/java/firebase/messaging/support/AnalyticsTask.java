/*
 * Runs one Firebase Analytics operation on the calling thread and passes its outcome to a
 * TaskCompletionSource, with mode choosing the operation. Modes 0 and 1 schedule an
 * AnalyticsCallable on the analytics executor and block in Tasks.await until it finishes. Any
 * other mode queues an s7_2 command on the measurement client and completes with null. Every path
 * needs the wrapper's analytics field to be set already. Every path reports failures through the
 * completion source rather than throwing.
 */
package firebase.messaging.support;

import analyticscalls.AnalyticsCallable;

import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.firebase.analytics.FirebaseAnalytics;


import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

public final class AnalyticsTask implements Runnable {
  // selects which operation run() performs
  public final int mode;
  public final AnalyticsWrapper wrapper;
  public final TaskCompletionSource result;

  /**
   * This form fixes mode at 2, so run() takes the default branch.
   */
  public AnalyticsTask(AnalyticsWrapper wrapper, TaskCompletionSource result) {
    this.mode = 2;
    this.wrapper = wrapper;
    this.result = result;
  }

  public AnalyticsTask(TaskCompletionSource result, AnalyticsWrapper wrapper, int mode) {
    this.mode = mode;
    this.result = result;
    this.wrapper = wrapper;
  }


    @Override
  public final void run() {
    switch(mode) {
      case 0: {

      AnalyticsWrapper analytics = wrapper;
      TaskCompletionSource callback = result;

      try {

        FirebaseAnalytics firebaseAnalytics = analytics.analytics;
        // An unset analytics field raises Kotlin's uninitialized-property exception, which the
        // outer catch turns into a failed result; the throw null after it is never reached.
        if (firebaseAnalytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }

        Task task;
        try {
          task = Tasks.call(firebaseAnalytics.b(), new AnalyticsCallable(firebaseAnalytics, 1));
        } catch (RuntimeException e) {
          e8_2 client = firebaseAnalytics.a;
          client.a(new u7_2(client, "Failed to schedule task for getSessionId", null));
          task = Tasks.forException(e);
        }

        // Tasks.await blocks this thread and refuses to run on the main thread. A failed task
        // surfaces as an ExecutionException, which the catch below stores.
        callback.setResult(Tasks.await(task));
      } catch (Exception ex) {
        callback.setException((Exception) ex);
      }

      break;
      }
      case 1: {

      AnalyticsWrapper analytics = wrapper;
      TaskCompletionSource callback = result;

      try {
        FirebaseAnalytics firebaseAnalytics = analytics.analytics;
        if (firebaseAnalytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }

        Task task;
        try {
          task = Tasks.call(firebaseAnalytics.b(), new AnalyticsCallable(firebaseAnalytics, 0));
        } catch (RuntimeException e) {
          e8_2 client = firebaseAnalytics.a;
          client.a(new u7_2(client, "Failed to schedule task for getAppInstanceId", null));
          task = Tasks.forException(e);
        }

        callback.setResult(Tasks.await(task));
      } catch (Exception ex) {
        callback.setException((Exception) ex);
      }
      break;
      }

      default: {

      try {

        FirebaseAnalytics firebaseAnalytics = wrapper.analytics;
        if (firebaseAnalytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }
        e8_2 client = firebaseAnalytics.a;
        client.a(new s7_2(client));
        result.setResult(null);
      } catch (Exception ex) {
        result.setException((Exception) ex);
      }

      break;
      }
    }

  }

}
