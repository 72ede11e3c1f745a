// Stand-in for permission_handler's PermissionManager: permission statuses, the settings screens, and the results of a request.
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PermissionManager {
    /** Settings-screen request codes 209..214, by the group each one asks for. */
    static final int[] SETTINGS_GROUPS = {16, 22, 23, 24, 27, 34};

    public final Context context;
    public Activity activity;
    public RequestCallback resultCallback;
    public HashMap<Integer, Integer> requestResults;
    public int pendingRequestCount;
    /** The groups the request under way asked for. */
    public List<Integer> requestedGroups;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /** 1 granted, 0 denied: granted when the group needs no permission or every declared one is granted. */
    public int checkPermissionStatus(int group) {
        ArrayList<String> names = PermissionUtils.getManifestNames(context, group);
        if (names == null) return 1;
        if (names.isEmpty()) return 0;
        for (String name : names) {
            // Only checkSelfPermission is read; permission_handler also reports permanently denied
            // and restricted, and checks special permissions such as battery optimization or
            // overlays through their own system APIs.
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) return 0;
        }
        return 1;
    }

    /** Opens a settings screen for one special permission; its answer comes to onActivityResult. */
    public void launchSettingsRequest(int requestCode, String action) {
        Intent intent = new Intent(action);
        if (!action.equals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")) {
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivityForResult(intent, requestCode);
        pendingRequestCount++;
    }

    public boolean canRequestCalendar() {
        ArrayList<String> names = PermissionUtils.getManifestNames(activity, 37);
        return names != null && names.size() == 2;
    }

    /** The activity's permission callback: records each answer under the asked groups that hold it, and replies once none is pending. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 24 || resultCallback == null) return false;
        for (int i = 0; i < permissions.length; i++) {
            for (int group : requestedGroups) {
                // Only 1 or 0 is stored; permission_handler records permanently denied when a
                // denial comes with no rationale to show.
                if (PermissionUtils.holds(group, permissions[i])) requestResults.put(group, grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1 : 0);
            }
            pendingRequestCount--;
        }
        replyWhenDone();
        return true;
    }

    /** A settings screen closed: its permission's status is read again. */
    public boolean onActivityResult(int requestCode) {
        if (requestCode < 209 || requestCode > 214 || resultCallback == null) return false;
        int group = SETTINGS_GROUPS[requestCode - 209];
        requestResults.put(group, checkPermissionStatus(group));
        pendingRequestCount--;
        replyWhenDone();
        return true;
    }

    private void replyWhenDone() {
        if (pendingRequestCount == 0) {
            resultCallback.result.success(requestResults);
            resultCallback = null;
        }
    }
}
