// Stand-in for firebase_messaging's FlutterFirebaseMessagingUtils.isApplicationForeground: the app's process is in the foreground and the screen unlocked.
package io.flutter.plugins.firebase.messaging;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import java.util.List;

public final class FlutterFirebaseMessagingUtils {
    private FlutterFirebaseMessagingUtils() {
    }

    public static boolean isApplicationForeground(Context context) {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        // A missing KeyguardManager counts as unlocked here, whereas firebase_messaging calls
        // isKeyguardLocked with no null check, so it would throw.
        if (keyguard != null && keyguard.isKeyguardLocked()) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(process.processName)) return true;
        }
        return false;
    }
}
