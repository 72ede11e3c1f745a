// Stand-in for the measurement SDK's per-app config reader.
package app.analytics2;

public final class AppConfig {
    public boolean isFlagEnabled(String appId, Flag flag) {
        return (Boolean) flag.get(null);
    }

    public long getLong(String appId, Flag flag) {
        return (Long) flag.get(null);
    }

    public int getInt(String appId, Flag flag) {
        return (Integer) flag.get(null);
    }

    public String getString(String appId, Flag flag) {
        return (String) flag.get(null);
    }

    public double getDouble(String appId, Flag flag) {
        return (Double) flag.get(null);
    }
}
