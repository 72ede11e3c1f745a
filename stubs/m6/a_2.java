// Stand-in for photo_manager's PermissionDelegate: the media permissions a request type needs, checked on the device.
package m6;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** getAuthValue: Authorized when every permission of the request type (1 image, 2 video, 4 audio) is granted. */
    public i6.c_2 a(Application application, int requestType) {
        List<String> needed = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            if ((requestType & 1) != 0) needed.add(Manifest.permission.READ_MEDIA_IMAGES);
            if ((requestType & 2) != 0) needed.add(Manifest.permission.READ_MEDIA_VIDEO);
            if ((requestType & 4) != 0) needed.add(Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        for (String permission : needed) {
            // Only Authorized or Denied is given; partial media access is never reported as
            // Limited, unlike photo_manager.
            if (application.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return i6.c_2.Denied;
        }
        return i6.c_2.Authorized;
    }
}
