// Stand-in for media3's Log.
package mediautil;

import android.util.Log;

public final class MediaHelpers {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
