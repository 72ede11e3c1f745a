// Stand-in for a measurement flags class; its flag keys are not in the code, so each key is named after its field.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final ee_2 a = k6_2.FLAGS.c("m4_2.a", false);
    public static final ee_2 b = k6_2.FLAGS.c("m4_2.b", false);
}
