// Stand-in for Play services' DynamiteModule.VersionPolicy.
package modules;

import android.content.Context;

public interface VersionPolicy {
    Selection resolveCache(Context context, String moduleId, VersionSource versions);
}
