// Stand-in for Play services' InstantApps.isInstantApp: the platform's answer (API 26+).
package instant;

import android.content.Context;
import android.os.Build;

public final class InstantAppCheck {
    public static boolean isInstant(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
