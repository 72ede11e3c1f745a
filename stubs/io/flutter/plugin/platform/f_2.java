// Stand-in for R8's API outlines of NotificationManager and SurfaceControl calls.
package io.flutter.plugin.platform;

import android.app.NotificationManager;
import android.view.SurfaceControl;

public final class f_2 {
    private f_2() {
    }

    public static void k(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void y(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static SurfaceControl.Transaction d() {
        return new SurfaceControl.Transaction();
    }
}
