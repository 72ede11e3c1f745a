// Stand-in for Crashlytics' settings JSON parser and cached-settings file, merged: target is the cache file.
package settingsdata;

import org.json.JSONObject;

public final class SettingsStore {
    public final Object target;

    public SettingsStore(Object target) {
        this.target = target;
    }

    /** Settings expire at "expires_at", else "cache_duration" seconds (default 3600) from now. */
    public SettingsData parse(JSONObject json) {
        // Reads only the expiry; Crashlytics' parser also reads the session and feature settings.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at")
                : System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L;
        return new SettingsData(expiresAt);
    }
}
