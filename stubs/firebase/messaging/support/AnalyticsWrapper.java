// Stand-in for the firebase_analytics plugin: its method calls run the Analytics tasks on the Firebase pool.
package firebase.messaging.support;

import com.google.firebase.analytics.FirebaseAnalytics;

import appcore.ClientConfig;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AnalyticsWrapper implements wb.b_2, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.flutter.io/firebase_analytics";
    /** Set when the plugin attaches (a Kotlin lateinit). */
    public FirebaseAnalytics analytics;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        ClientConfig.initializeApp(engine.context);
        analytics = FirebaseAnalytics.getInstance(engine.context);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        TaskCompletionSource source = new TaskCompletionSource();
        Runnable job;
        switch (call.method) {
            case "Analytics#getSessionId":
                job = new AnalyticsTask(source, this, 0);
                break;
            case "Analytics#getAppInstanceId":
                job = new AnalyticsTask(source, this, 1);
                break;
            case "Analytics#resetAnalyticsData":
                job = new AnalyticsTask(this, source);
                break;
            case "Analytics#setAnalyticsCollectionEnabled":
                job = new BackgroundTask(this, Boolean.TRUE.equals(call.argument("enabled")), source, 0);
                break;
            case "Analytics#setUserId":
                job = new DispatchTask(this, call.argument("userId"), source, 0);
                break;
            // Only these five methods are served; the real firebase_analytics plugin also handles
            // others such as logEvent and setUserProperty, which answer notImplemented here.
            default:
                result.notImplemented();
                return;
        }
        FlutterFirebasePlugin.run("firebase_analytics", job, source.getTask(), result);
    }
}
