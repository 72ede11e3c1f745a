// Stand-in for the measurement SDK's main-looper handler.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public final class s6_2 extends Handler {
    public s6_2(Looper looper) {
        super(looper);
    }
}
