// Stand-in for a measurement flag descriptor: an override, else its provider's value, else its default.
package app.analytics2;

public final class Flag {
    public final Object defaultValue;
    public final FlagProvider provider;

    public Flag(Object defaultValue, FlagProvider provider) {
        this.defaultValue = defaultValue;
        this.provider = provider;
    }

    public Object get(Object override) {
        if (override != null) return override;
        return provider == null ? defaultValue : provider.getValue();
    }
}
