// Stand-in for media3's Util statics.
package f1;

public final class k0_2 {
    public static final String a = android.os.Build.DEVICE;

    /** msToUs; the unset and end-of-source markers stay as they are. */
    public static long N(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    /** constrainValue */
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
