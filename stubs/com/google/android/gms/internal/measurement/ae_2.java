// Stand-in for the measurement SDK's boolean flag.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class ae_2 extends ee_2 {
    public ae_2(String key, ConfigSource source, boolean defaultValue) {
        super(key, source, defaultValue);
    }

    @Override
    protected Object parse(String value) {
        return Boolean.valueOf(value);
    }
}
