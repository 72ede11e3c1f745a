// Stand-in for Crashlytics' SettingsController: what a settings fetch reads and publishes.
package settings;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class SettingsController {
    public Object parser;
    public Object cache;
    public Object identity;
    public Context context;
    public final AtomicReference<Object> currentSettings = new AtomicReference<>();
    public final AtomicReference<Object> pendingResult = new AtomicReference<>();
    /** The settings server's answer, played by the host. */
    public JSONObject serverSettings;

    public static void logSettings(String message, JSONObject settings) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", message + settings);
    }
}
