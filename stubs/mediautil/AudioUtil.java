// Stand-in for media3's Util audio helpers.
package mediautil;

import android.media.AudioFormat;

public final class AudioUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private AudioUtil() {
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
            default:
                return 0;
        }
    }
}
