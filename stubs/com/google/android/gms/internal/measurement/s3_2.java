// Stand-in for the supplier of the measurement SDK's main flags.
package com.google.android.gms.internal.measurement;

public final class s3_2 {
    public static final s3_2 A = new s3_2();

    public Object get() {
        return t3_2.a;
    }
}
