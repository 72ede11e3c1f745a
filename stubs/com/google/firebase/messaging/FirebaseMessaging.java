// Stand-in for Firebase Messaging: this app instance's registration token, fetched and deleted on its init executor (g).
package com.google.firebase.messaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appcore.ClientConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final ClientConfig app;
    public final Settings d = new Settings();
    public final ExecutorService g = Executors.newSingleThreadExecutor();
    /** The current token, null until fetched and after it is deleted; touched only on g. */
    public String token;

    private FirebaseMessaging(ClientConfig app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        ClientConfig app = ClientConfig.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    /** deleteToken. */
    public Task b() {
        TaskCompletionSource source = new TaskCompletionSource();
        g.execute(() -> {
            // This only clears the local field, while Firebase Messaging also deletes the token on
            // the server.
            token = null;
            source.setResult(null);
        });
        return source.getTask();
    }

    public static final class Settings {
        public boolean tokenApiDisabled;

        public boolean c() {
            return tokenApiDisabled;
        }
    }
}
