// Stand-in for media3's Log and BackgroundExecutor.
package mediautil;

import android.util.Log;

public final class MediaHelpers {
    private static java.util.concurrent.ExecutorService executor;

    /** BackgroundExecutor.get(): the library's shared background thread. */
    public static synchronized java.util.concurrent.Executor executor() {
        if (executor == null) executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        return executor;
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
