// Stand-in for androidx.core ActivityCompat's permission calls, handing on to the Activity.
package supplier;

import android.app.Activity;

public final class PermissionCompat {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // ActivityCompat rejects null or empty permissions; this does not.
        activity.requestPermissions(permissions, requestCode);
    }
}
