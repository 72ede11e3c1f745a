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

    /** The background executor: with no isolate to run, a message joins the queue and its latch is released. */
    public static final Executor H = new Executor();

    public static final class Executor {
        public void a(Intent intent, java.util.concurrent.CountDownLatch latch) {
            queue.add(intent);
            if (latch != null) latch.countDown();
        }
    }

    private FlutterFirebaseMessagingBackgroundService() {
    }

    /** enqueueMessageProcessing. */
    public static void e(Context context, Intent intent, boolean highPriority) {
        // Context and highPriority are ignored; the plugin enqueues the intent as job work for its
        // service.
        queue.add(intent);
    }
}
