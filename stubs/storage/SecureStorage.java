// Stand-in for flutter_secure_storage's storage: the values the Flutter side keeps by key, read and written on one worker thread.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SecureStorage {
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    public final SharedPreferences preferences;

    public SecureStorage(Context context) {
        this.preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
    }

    /** The preference key that holds a Dart key's value. */
    public String storageKey(String key) {
        return "flutter_secure_storage." + key;
    }

    /** Keeps a fetched value under its key. */
    public void store(secure.SecureKey key, secure.SecureResult result) {
        // Stored as plain text; flutter_secure_storage encrypts each value before putting it in
        // SharedPreferences.
        preferences.edit().putString(storageKey(key.name), result.value).apply();
    }

    /** Runs a task on the caller's thread when now is set, else on the worker thread. */
    public void submit(Runnable task, boolean now) {
        if (now) task.run();
        else WORKER.execute(task);
    }
}
