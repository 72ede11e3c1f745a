// Stand-in for the firebase_crashlytics plugin: its method calls run the Crashlytics tasks on the Firebase pool.
package plugincalls;

import android.content.SharedPreferences;

import appcore.ClientConfig;
import firebase.messaging.support.BackgroundTask;
import firebase.messaging.support.ReplyCallback;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import lang.Result;
import reporting.Reporter;

public final class CallHelper implements wb.b_2, ac.r_2 {
    public static final String CHANNEL = "plugins.flutter.io/firebase_crashlytics";

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        ClientConfig.initializeApp(engine.context);
    }

    @Override
    public void onMethodCall(ac.p_2 call, ac.s_2 result) {
        ReplyCallback reply = value -> FlutterFirebasePlugin.answer("firebase_crashlytics", ((Result) value).value, result);
        if (call.a.equals("Crashlytics#setCrashlyticsCollectionEnabled")) {
            FlutterFirebasePlugin.cachedThreadPool.execute(new BackgroundTask(Boolean.TRUE.equals(call.a("enabled")), reply, this));
        } else {
            result.notImplemented();
        }
    }

    /** The switch Crashlytics stored, else the app's data-collection default. */
    public static Boolean collectionEnabled(ClientConfig app) {
        SharedPreferences preferences = app.context.getSharedPreferences(Reporter.PREFERENCES, 0);
        if (preferences.contains(Reporter.COLLECTION_ENABLED)) return preferences.getBoolean(Reporter.COLLECTION_ENABLED, true);
        return app.dataCollectionDefaultEnabled;
    }

    public static void replyError(ReplyCallback callback, Exception exception) {
        callback.invoke(new Result(exception));
    }
}
