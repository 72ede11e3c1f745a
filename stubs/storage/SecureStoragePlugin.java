// Stand-in for the flutter_secure_storage plugin: its method channel, over the SecureStorage that the chat API reads and writes.
package storage;

import android.content.SharedPreferences;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class SecureStoragePlugin implements wb.b_2, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.it_nomads.com/flutter_secure_storage";
    private SecureStorage storage;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        storage = new SecureStorage(engine.context);
    }

    /** write {key, value}, read {key} → value or null, delete {key}; on the storage's worker, answered on the main thread. */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String key = storage.storageKey((String) call.argument("key"));
        results.PendingResult answer = new results.PendingResult(result);
        storage.submit(() -> {
            SharedPreferences preferences = storage.preferences;
            switch (call.method) {
                case "read":
                    answer.success(preferences.getString(key, null));
                    return;
                case "write":
                    preferences.edit().putString(key, (String) call.argument("value")).commit();
                    break;
                case "delete":
                    preferences.edit().remove(key).commit();
                    break;
                // readAll, deleteAll and containsKey, which the flutter_secure_storage plugin
                // answers, land here and get notImplemented.
                default:
                    answer.notImplemented();
                    return;
            }
            answer.success(null);
        }, false);
    }
}
