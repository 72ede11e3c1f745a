// Stand-in for a measurement flags class; its flag keys are not in the code, so each key is named after its field.
package com.google.android.gms.internal.measurement;

public final class i4 {
    public static final ee_2 a = k6_2.FLAGS.c("i4.a", false);
    public static final ee_2 b = k6_2.FLAGS.c("i4.b", false);
    public static final ee_2 c = k6_2.FLAGS.c("i4.c", false);
}
