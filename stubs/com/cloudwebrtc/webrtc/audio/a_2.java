// Stand-in for R8 outlines of API 33 calls (parked in a plugin-named class).
package com.cloudwebrtc.webrtc.audio;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class a_2 {
    public static void u(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
