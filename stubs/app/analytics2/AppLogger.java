// Stand-in for the measurement SDK's logger, handing on to android.util.Log under "FA".
package app.analytics2;

import android.util.Log;

public final class AppLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel errorChannel = new Channel(Log.ERROR);

    /** A log argument; the value is logged as it is. */
    public static Object safeArg(String value) {
        return value;
    }

    /** One log level. */
    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithException(Throwable error, String message) {
            log(message + ": " + error);
        }

        public void logWithValue(long value, String message) {
            log(message + ": " + value);
        }

        public void log(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }

        public void logDetailed(String message, Object first, Object second, Object third) {
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }
}
