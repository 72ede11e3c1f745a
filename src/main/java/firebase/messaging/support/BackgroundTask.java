/*
 * Runs one of three background operations chosen by mode. Mode 0 toggles analytics collection on
 * the measurement client. Mode 1 sets the reporter's collection flag and replies with the
 * resulting setting. Any other mode sets or clears the app's notification delegate. The generic
 * target and callback fields are cast per mode, so the objects passed must match it: the
 * ReplyCallback constructor fixes mode 1, and the other constructor serves the rest.
 */
package firebase.messaging.support;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import app.task.PreferencesHelper;

import appcore.ClientConfig;

import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import lang.Result;

import plugincalls.CallHelper;

import reporting.Reporter;


import com.google.android.gms.tasks.TaskCompletionSource;

public final class BackgroundTask implements Runnable {
  // selects which operation run() performs
  public final int mode;
  public final Object target;
  public final boolean flag;
  public final Object callback;

  public BackgroundTask(boolean enabled, ReplyCallback replyCallback, CallHelper helper) {


    mode = 1;

    flag = enabled;
    target = replyCallback;
    callback = helper;
  }

  public BackgroundTask(Object target, boolean flag, TaskCompletionSource callback, int mode) {

    this.mode = mode;
    this.target = target;
    this.flag = flag;
    this.callback = callback;
  }


  @Override
  public final void run() {
    switch(mode){
      case 0: {
      AnalyticsWrapper analytics = (AnalyticsWrapper)target;
      boolean enable = flag;
      TaskCompletionSource result = (TaskCompletionSource)callback;

      try {
        FirebaseAnalytics firebaseAnalytics = analytics.analytics;
        if (firebaseAnalytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }
        e8_2 e = firebaseAnalytics.a;

        // The flag goes into the queued r7_2 command, and the result completes with null right
        // after the command is handed to the client.
        e.a(new r7_2(e, enable));


        result.setResult(null);

      } catch (Exception exception) {
        result.setException((Exception) exception);
      }

      break;
      }
      case 1: {

      boolean allowAnalytics = flag;
      ReplyCallback replyCallback = (ReplyCallback)target;

      try {
        Reporter.getInstance().setCollectionEnabled(allowAnalytics);
        ClientConfig app = ClientConfig.getInstance();
        // The reply carries the setting read back from the app config after the write, not the
        // flag that was requested.
        Boolean enabled = CallHelper.collectionEnabled(app);
        replyCallback.invoke(new Result(enabled));
      } catch (Exception exception) {
        // Failures reach the caller as an error reply instead of propagating out of run().
        CallHelper.replyError(replyCallback, exception);
      }

      break;
      }
      default: {
      Context context = (Context)target;
      TaskCompletionSource result = (TaskCompletionSource)callback;

      // the result is always completed, whether the delegate was configured or not
      try {
        // Only a caller running under the app's own uid may change the delegate. Otherwise the
        // error is logged, and the early return still passes through finally, so the result
        // completes with null.
        if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
          Log.e("FirebaseMessaging",
              "error configuring notification delegate for package "
              + context.getPackageName());
          return;
        }
        SharedPreferences.Editor editor = PreferencesHelper.getPreferences(context).edit();
        // The initialized marker is written whether the flag enables or disables the delegate.
        editor.putBoolean("proxy_notification_initialized", true);
        editor.apply();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (flag) {
          io.flutter.plugin.platform.f_2.k(notificationManager);
        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
          io.flutter.plugin.platform.f_2.y(notificationManager);
        }
      } finally {
        // trySetResult does not throw if the source was already completed.
        result.trySetResult(null);
      }
      break;
      }
    }

  }
}
