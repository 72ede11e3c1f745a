// Stand-in for photo_manager's PermissionsListener.
package m6;

import java.util.List;

public interface b_2 {
    /** onGranted */
    void b(List needPermissions);

    /** onDenied */
    void k(List deniedPermissions, List grantedPermissions, List needPermissions);
}
