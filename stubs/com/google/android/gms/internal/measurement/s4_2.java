// Stand-in for the supplier of the measurement SDK's test flags.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final s4_2 A = new s4_2();

    public Object get() {
        return t4_2.a;
    }
}
