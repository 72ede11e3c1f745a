// Stand-in for the measurement SDK's double test flag (default -3.0).
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class be_2 extends ee_2 {
    public be_2(String key, ConfigSource source) {
        super(key, source, -3.0);
    }

    @Override
    protected Object parse(String value) {
        return Double.valueOf(value);
    }
}
