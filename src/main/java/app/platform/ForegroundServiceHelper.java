package app.platform;

import android.app.Notification;

/** Sets immediate foreground-service notification behavior (API 31+). */
public abstract class ForegroundServiceHelper {
    public static void applyForegroundBehavior(Notification.Builder builder) {
        // The value 1 is FOREGROUND_SERVICE_IMMEDIATE. The method exists only from API 31.
        builder.setForegroundServiceBehavior(1);
    }
}
