/*
 * Blocking front for SecureStorage: read wraps the key in a SessionAction, runBlocking hands that
 * action a fresh ResultCallback, and the value is returned once the callback has been completed.
 */
package secure;

import android.content.Context;

import app.platform.SessionAction;
import kotlin.jvm.functions.Function1;
import storage.ResultCallback;
import storage.SecureStorage;

/**
 * Reads and writes the values the Flutter side keeps in secure storage (auth.access_token,
 * auth.refresh_token, device.id). SessionAction does the work on the storage's thread.
 */
public final class RequestCallback {
    public final Object store;

    public RequestCallback(Context context) {
        this.store = new SecureStorage(context.getApplicationContext());
    }

    public boolean isReady() {
        // store is assigned in the constructor, so this is true for every constructed instance.
        return store != null;
    }

    /** The value stored under key, or null. */
    public String read(String key) {
        // The returned value must be a String or null, or the cast throws ClassCastException.
        return (String) runBlocking(new SessionAction(this, key, 0)).value;
    }

    /** Hands a callback to the storage action and waits until the action resumes it. */
    public static ResultCallback runBlocking(Function1 action) {
        ResultCallback callback = new ResultCallback();
        action.invoke(callback);
        return callback.await();
    }
}
