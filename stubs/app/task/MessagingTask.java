// Stand-in for Firebase Messaging's token fetch (kind 0): the stored token, or a new one when there is none.
package app.task;

import java.security.SecureRandom;
import java.util.Base64;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessagingTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource result;
    public final int kind;

    public MessagingTask(FirebaseMessaging messaging, TaskCompletionSource result, int kind) {
        this.messaging = messaging;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (messaging.token == null) {
            // The token is a random local string here, while Firebase Messaging gets a new token
            // from the FCM backend.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            messaging.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        result.setResult(messaging.token);
    }
}
