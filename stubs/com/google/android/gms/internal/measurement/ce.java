// Stand-in for the measurement SDK's long flag.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class ce extends ee_2 {
    public ce(String key, ConfigSource source, long defaultValue) {
        super(key, source, defaultValue);
    }

    @Override
    protected Object parse(String value) {
        return Long.valueOf(value);
    }
}
