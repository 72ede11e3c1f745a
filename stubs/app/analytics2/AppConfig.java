// Stand-in for the measurement SDK's per-app config reader.
package app.analytics2;

public final class AppConfig {
    public boolean isFlagEnabled(String appId, Flag flag) {
        return (Boolean) flag.get(null);
    }
}
