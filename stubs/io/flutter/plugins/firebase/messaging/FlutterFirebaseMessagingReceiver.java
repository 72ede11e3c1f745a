// Stand-in for firebase_messaging's FCM receiver: each broadcast becomes a message, routed off the main thread by DispatchTask mode 5.
package io.flutter.plugins.firebase.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import app.task.PushMessage;
import firebase.messaging.support.DispatchTask;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

public final class FlutterFirebaseMessagingReceiver extends BroadcastReceiver {
    /** The notification messages received, by id (for getInitialMessage). */
    public static final HashMap<String, PushMessage> a = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) return;
        PendingResult pendingResult = goAsync();
        FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchTask(new PushMessage(intent.getExtras()), context, pendingResult, 5));
    }
}
