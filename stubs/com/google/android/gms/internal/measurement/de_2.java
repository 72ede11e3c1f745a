// Stand-in for the measurement SDK's String flag.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class de_2 extends ee_2 {
    public de_2(String key, ConfigSource source, String defaultValue) {
        super(key, source, defaultValue);
    }

    @Override
    protected Object parse(String value) {
        return value;
    }
}
