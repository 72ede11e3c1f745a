/*
 * A single check deciding that a data push needs no native notification, left wholly to Firebase
 * Messaging's foreground test.
 */
package supplier;

import android.content.Context;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingUtils;

/** Whether a data push posts nothing natively. */
public final class PushGate {
    /**
     * True while the app is in the foreground and unlocked: Firebase Messaging then hands the
     * push to Dart's onMessage, which shows it in the app.
     */
    public static boolean shouldSkip(Context context) {
        return FlutterFirebaseMessagingUtils.isApplicationForeground(context);
    }
}
