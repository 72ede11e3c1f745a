// Stand-in for media3's Util: time conversions.
package media;

public final class AudioUtil {
    /** msToUs: milliseconds to microseconds; the unset and end-of-source markers stay as they are. */
    public static long convertDuration(long ms) {
        return ms == Long.MIN_VALUE + 1 || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}
