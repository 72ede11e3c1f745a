// Stand-in for the measurement SDK's flag: its value from the config source, else its default.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public abstract class ee_2 {
    public final String key;
    public final ConfigSource source;
    public final Object defaultValue;

    protected ee_2(String key, ConfigSource source, Object defaultValue) {
        this.key = key;
        this.source = source;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        String value = source == null ? null : source.get(key);
        return value == null ? defaultValue : parse(value);
    }

    protected abstract Object parse(String value);
}
