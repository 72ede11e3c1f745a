// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions: a module's version in the app and in Play services.
package modules;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
