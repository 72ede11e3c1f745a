// Stand-in for the firebase_crashlytics plugin: it starts Crashlytics, and its method calls run the Crashlytics tasks on the Firebase pool.
package plugincalls;

import app.scheduler.config.DispatchRunnable;
import appcore.ClientConfig;
import firebase.messaging.support.BackgroundTask;
import firebase.messaging.support.DispatchTask;
import firebase.messaging.support.ReplyCallback;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import lang.Result;
import reporting.Reporter;

public final class CallHelper implements wb.b_2, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.flutter.io/firebase_crashlytics";

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        // No method channel is opened here, unlike the plugin, which registers this handler on a
        // channel named as CHANNEL when attached to the engine.
        ClientConfig.initializeApp(engine.context);
        Reporter.getInstance();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        ReplyCallback reply = value -> FlutterFirebasePlugin.answer("firebase_crashlytics", ((Result) value).value, result);
        Runnable job;
        switch (call.method) {
            case "Crashlytics#setCrashlyticsCollectionEnabled":
                job = new BackgroundTask(Boolean.TRUE.equals(call.argument("enabled")), reply, this);
                break;
            case "Crashlytics#setUserIdentifier":
                job = new DispatchTask((String) call.argument("identifier"), reply, this, 1);
                break;
            case "Crashlytics#log":
                job = new DispatchTask((String) call.argument("message"), reply, this, 2);
                break;
            case "Crashlytics#checkForUnsentReports":
                job = new DispatchRunnable(24, reply, this);
                break;
            case "Crashlytics#didCrashOnPreviousExecution":
                job = new DispatchRunnable(25, reply, this);
                break;
            case "Crashlytics#deleteUnsentReports":
                job = new DispatchRunnable(26, reply, this);
                break;
            case "Crashlytics#sendUnsentReports":
                job = new DispatchRunnable(27, reply, this);
                break;
            // Other calls, such as Crashlytics#recordError, Crashlytics#setCustomKey and
            // Crashlytics#crash, are answered as not implemented here, unlike the plugin, which
            // handles them.
            default:
                result.notImplemented();
                return;
        }
        FlutterFirebasePlugin.cachedThreadPool.execute(job);
    }

    public static Boolean collectionEnabled(ClientConfig app) {
        return Reporter.collectionEnabled(app);
    }

    public static void replyError(ReplyCallback callback, Exception exception) {
        callback.invoke(new Result(exception));
    }
}
