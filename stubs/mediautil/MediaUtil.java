// Stand-in for media3's Util: handlers, time conversions (C.TIME_UNSET passes through), scaling and PCM helpers; media.AudioUtil and mediautil.AudioUtil name it too.
package mediautil;

import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MediaUtil {
    /** The library's log tag, set at class initialisation. */
    public static final String label = "Util";
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long convertDuration(long ms) {
        return msToUs(ms);
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** scaleLargeValue: value * multiplier / divisor without overflow, rounded by mode. */
    public static long scale(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, mode).longValueExact();
    }

    public static long framesToDurationUs(int sampleRate, long frames) {
        return frames * 1_000_000L / sampleRate;
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static boolean isLinearPcm(int encoding) {
        return bytesPerSample(encoding) > 0;
    }

    /** Bytes per sample of a linear PCM encoding, 0 for any other. */
    public static int bytesPerSample(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 2;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 3;
            case AudioFormat.ENCODING_PCM_32BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 4;
            // Any other encoding gives 0 here, whereas media3's getByteDepth throws
            // IllegalArgumentException.
            default:
                return 0;
        }
    }
}
