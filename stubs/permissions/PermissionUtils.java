// Stand-in for permission_handler's PermissionUtils: the Android permissions of each Dart permission group that the manifest declares.
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    /** By group number; null where a group needs no Android permission. */
    static final String[][] GROUPS = new String[40][];

    static {
        put("READ_CALENDAR WRITE_CALENDAR", 0, 37);
        put("CAMERA", 1);
        put("READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS", 2);
        put("ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", 3, 5);
        put("ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION", 4);
        put("RECORD_AUDIO", 7, 14);
        put("READ_PHONE_STATE CALL_PHONE READ_CALL_LOG WRITE_CALL_LOG ADD_VOICEMAIL USE_SIP", 8);
        put("READ_MEDIA_IMAGES", 9);
        put("BODY_SENSORS", 12);
        put("SEND_SMS RECEIVE_SMS READ_SMS RECEIVE_WAP_PUSH RECEIVE_MMS", 13);
        put("READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE", 15);
        put("REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", 16);
        put("POST_NOTIFICATIONS", 17);
        put("ACCESS_MEDIA_LOCATION", 18);
        put("ACTIVITY_RECOGNITION", 19);
        put("BLUETOOTH", 21);
        put("MANAGE_EXTERNAL_STORAGE", 22);
        put("SYSTEM_ALERT_WINDOW", 23);
        put("REQUEST_INSTALL_PACKAGES", 24);
        put("ACCESS_NOTIFICATION_POLICY", 27);
        put("BLUETOOTH_SCAN", 28);
        put("BLUETOOTH_ADVERTISE", 29);
        put("BLUETOOTH_CONNECT", 30);
        put("NEARBY_WIFI_DEVICES", 31);
        put("READ_MEDIA_VIDEO", 32);
        put("READ_MEDIA_AUDIO", 33);
        put("SCHEDULE_EXACT_ALARM", 34);
        put("WRITE_CALENDAR", 36);
    }

    private static void put(String names, int... groups) {
        String[] full = ("android.permission." + names.replace(" ", " android.permission.")).split(" ");
        for (int group : groups) GROUPS[group] = full;
    }

    /** The group's permissions that the manifest declares; null when the group needs none. */
    public static ArrayList<String> getManifestNames(Context context, int group) {
        // The table is the same on every SDK level; permission_handler adds or drops names by
        // Build.VERSION, such as POST_NOTIFICATIONS only from Android 13.
        String[] names = names(group);
        if (names == null) return null;
        ArrayList<String> declared = new ArrayList<>();
        try {
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> manifest = requested == null ? List.of() : Arrays.asList(requested);
            for (String name : names) if (manifest.contains(name)) declared.add(name);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("permissions_handler", "Unable to get Package info, will not be able to determine permissions to request.");
        }
        return declared;
    }

    /** Whether an Android permission belongs to the group. */
    public static boolean holds(int group, String permission) {
        String[] names = names(group);
        return names != null && Arrays.asList(names).contains(permission);
    }

    /** The group's permissions; null when the group needs none or is unknown. */
    private static String[] names(int group) {
        return group >= 0 && group < GROUPS.length ? GROUPS[group] : null;
    }
}
