// Stand-in for the firebase_messaging plugin: token calls run on the Firebase pool; foreground messages go to Dart.
package messagingplugin;

import java.util.HashMap;
import java.util.Map;

import firebase.messaging.support.MethodCallTask;

import app.task.PushMessage;
import appcore.ClientConfig;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessagingPluginHandler implements wb.b_2, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.flutter.io/firebase_messaging";
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        ClientConfig.initializeApp(engine.context);
        channel = new MethodChannel(engine.dartExecutor, CHANNEL);
        if (ForegroundDispatcher.instance == null) ForegroundDispatcher.instance = new ForegroundDispatcher();
        ForegroundDispatcher.instance.plugin = this;
    }

    /** A message received while the app is in the foreground goes to Dart's onMessage. */
    public void onMessage(PushMessage message) {
        // Only four fields are sent; the real plugin's message map also carries sentTime, ttl,
        // collapseKey, senderId and others.
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", message.getMessageId());
        map.put("from", message.bundle.getString("from"));
        map.put("data", new HashMap<>(message.getData()));
        map.put("notification", message.getNotification());
        channel.invokeMethod("Messaging#onMessage", map, null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        TaskCompletionSource source = new TaskCompletionSource();
        Runnable job;
        switch (call.method) {
            case "Messaging#getToken":
                job = new MethodCallTask(this, source);
                break;
            case "Messaging#deleteToken":
                job = new MethodCallTask(6, source);
                break;
            // Every other method, such as Messaging#subscribeToTopic, answers notImplemented here,
            // while the real plugin handles it.
            default:
                result.notImplemented();
                return;
        }
        FlutterFirebasePlugin.run("firebase_messaging", job, source.getTask(), result);
    }
}
