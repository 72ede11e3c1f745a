// Stand-in for media3's Log.
package media;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
