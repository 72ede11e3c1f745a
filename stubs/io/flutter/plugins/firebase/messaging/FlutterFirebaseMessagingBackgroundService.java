// Stand-in for firebase_messaging's background service: no background Dart isolate runs here, so its messages wait in the queue.
package io.flutter.plugins.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlutterFirebaseMessagingBackgroundService {
    /** The message intents waiting for the background isolate, in order. */
    public static final List<Intent> queue = Collections.synchronizedList(new ArrayList<>());

    private FlutterFirebaseMessagingBackgroundService() {
    }

    /** enqueueMessageProcessing. */
    public static void e(Context context, Intent intent, boolean highPriority) {
        queue.add(intent);
    }
}
