// Stand-in for the measurement SDK's flag factory over one config source.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class k6_2 {
    /** The factory of the measurement flags whose holders the code reads directly. */
    public static final k6_2 FLAGS = new k6_2(ConfigSource.MEASUREMENT);

    public final ConfigSource A;

    public k6_2(ConfigSource source) {
        this.A = source;
    }

    public ae_2 c(String key, boolean defaultValue) {
        return new ae_2(key, A, defaultValue);
    }
}
