// Stand-in for a measurement flags class; its flag keys are not in the code, so each key is named after its field.
package com.google.android.gms.internal.measurement;

import config.ConfigSource;

public final class c4_2 {
    public static final ee_2 a = new de_2("c4_2.a", ConfigSource.MEASUREMENT, "");
    public static final ee_2 b = new de_2("c4_2.b", ConfigSource.MEASUREMENT, "");
    public static final ee_2 c = new de_2("c4_2.c", ConfigSource.MEASUREMENT, "");
}
