// Stand-in for media3's AudioCapabilities: the encodings and channel counts the routed device takes.
package l1;

import android.content.Context;
import android.media.AudioDeviceInfo;

import java.util.Arrays;

public final class b_2 {
    public final int[] encodings;
    public final int maxChannelCount;

    public b_2(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    /** getCapabilities for a routed device. */
    public static b_2 c(Context context, c1.f_2 attributes, AudioDeviceInfo device) {
        int max = 2;
        for (int count : device.getChannelCounts()) max = Math.max(max, count);
        return new b_2(device.getEncodings(), max);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && Arrays.equals(encodings, ((b_2) other).encodings) && maxChannelCount == ((b_2) other).maxChannelCount;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encodings) * 31 + maxChannelCount;
    }
}
