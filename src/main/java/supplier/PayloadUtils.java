/*
 * Sends a launcher badge broadcast that names this package and its launch activity.
 */
package supplier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** The launcher badge. */
public final class PayloadUtils {
    /**
     * Sets the app's badge to count (0 clears it) through the badge broadcast that launchers with
     * counters listen for; launchers without one ignore it.
     */
    public static void updateBadge(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent or component, the broadcast is still sent, with an empty class
        // name extra.
        ComponentName component = launch != null ? launch.getComponent() : null;
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -2 is sent as 0, which clears the badge.
        badge.putExtra("badge_count", Math.max(count, 0));
        badge.putExtra("badge_count_package_name", context.getPackageName());
        badge.putExtra("badge_count_class_name", component != null ? component.getClassName() : "");
        context.sendBroadcast(badge);
    }
}
