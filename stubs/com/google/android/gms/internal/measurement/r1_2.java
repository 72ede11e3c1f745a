// Stand-in for the measurement SDK's tracer.
package com.google.android.gms.internal.measurement;

public final class r1_2 {
    public static xh d(String name) {
        return new xh(name);
    }
}
