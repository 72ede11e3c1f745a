// Stand-in for Play services' DynamiteModule: a module is an installed package of its name (com.google.android.gms.<feature>), the
// app bundles none; the version policy chooses between the local and the remote version.
package w7;

import android.content.Context;
import android.content.pm.PackageManager;

import modules.Selection;
import modules.VersionPolicy;
import modules.VersionSource;

public final class e_2 {
    /** PREFER_HIGHEST_OR_REMOTE_VERSION: the remote version when it is at least the local one, else the local one. */
    public static final VersionPolicy c = (context, moduleId, versions) -> {
        Selection selection = new Selection();
        selection.localVersion = versions.getLocalVersion(context, moduleId);
        selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        if (selection.remoteVersion > 0 && selection.remoteVersion >= selection.localVersion) selection.choice = 1;
        else if (selection.localVersion > 0) selection.choice = -1;
        return selection;
    };
    private static final VersionSource INSTALLED = new VersionSource() {
        @Override
        public int getLocalVersion(Context context, String moduleId) {
            // Always 0, so no local module is ever chosen; Play services reads the local version
            // from a module descriptor bundled in the app.
            return 0;
        }

        @Override
        public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
            try {
                return (int) context.getPackageManager().getPackageInfo(moduleId, 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    };

    public final Context moduleContext;

    private e_2(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    /** load: the module the policy selects, or an IllegalStateException when it selects none. */
    public static e_2 c(Context context, VersionPolicy policy, String moduleId) {
        Selection selection = policy.resolveCache(context, moduleId, INSTALLED);
        if (selection == null || selection.choice == 0) {
            // Failures surface here as IllegalStateException, where Play services' load throws its
            // checked DynamiteModule.LoadingException.
            throw new IllegalStateException("No acceptable module " + moduleId + " found. Local version is "
                    + (selection == null ? 0 : selection.localVersion) + " and remote version is " + (selection == null ? 0 : selection.remoteVersion) + ".");
        }
        if (selection.choice == -1) return new e_2(context);
        try {
            return new e_2(context.createPackageContext(moduleId, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to load remote module " + moduleId, e);
        }
    }
}
