// Stand-in for a measurement flags class; its flag keys are not in the code, so each key is named after its field.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class v3_2 {
    public static final ee_2 a = new ce("v3_2.a", ConfigSource.MEASUREMENT, 0L);
}
