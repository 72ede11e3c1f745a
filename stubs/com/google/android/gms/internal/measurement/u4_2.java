// Stand-in for the supplier of the measurement SDK's attribution flags.
package com.google.android.gms.internal.measurement;

public final class u4_2 {
    public static final u4_2 A = new u4_2();

    public Object get() {
        return v4_2.a;
    }
}
