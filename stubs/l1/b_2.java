// Stand-in for media3's AudioCapabilities: here, the type of the device the audio is routed to (the platform query it rests on can't run here).
package l1;

import android.content.Context;
import android.media.AudioDeviceInfo;

public final class b_2 {
    public final int deviceType;

    public b_2(int deviceType) {
        this.deviceType = deviceType;
    }

    /** getCapabilities for a routed device. */
    public static b_2 c(Context context, c1.f_2 attributes, AudioDeviceInfo device) {
        // context and attributes are ignored, and no supported encodings are read, unlike
        // AudioCapabilities.
        return new b_2(device.getType());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).deviceType == deviceType;
    }

    @Override
    public int hashCode() {
        return deviceType;
    }
}
