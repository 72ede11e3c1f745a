// Stand-in for the firebase_messaging plugin: token calls run on the Firebase pool; foreground messages go to Dart.
package messagingplugin;

import firebase.messaging.support.MethodCallTask;

import appcore.ClientConfig;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import tasks.TaskCompletionSource;

public final class MessagingPluginHandler implements wb.b_2, ac.r_2 {
    public static final String CHANNEL = "plugins.flutter.io/firebase_messaging";

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        ClientConfig.initializeApp(engine.context);
    }

    @Override
    public void onMethodCall(ac.p_2 call, ac.s_2 result) {
        TaskCompletionSource source = new TaskCompletionSource();
        Runnable job;
        switch (call.a) {
            case "Messaging#getToken":
                job = new MethodCallTask(this, source);
                break;
            case "Messaging#deleteToken":
                job = new MethodCallTask(6, source);
                break;
            default:
                result.notImplemented();
                return;
        }
        FlutterFirebasePlugin.run("firebase_messaging", job, source.task, result);
    }
}
