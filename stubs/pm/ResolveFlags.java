// Stand-in for the API 33 PackageManager.ResolveInfoFlags with no flags set.
package pm;

import android.content.pm.PackageManager;

public final class ResolveFlags {
    public static PackageManager.ResolveInfoFlags defaultFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
