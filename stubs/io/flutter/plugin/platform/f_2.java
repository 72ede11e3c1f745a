// Stand-in for R8's API outlines of NotificationManager calls.
package io.flutter.plugin.platform;

import android.app.NotificationManager;

public final class f_2 {
    private f_2() {
    }

    public static void k(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void y(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
