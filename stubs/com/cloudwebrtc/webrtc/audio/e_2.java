// Stand-in for R8's outline of an API 28 call (parked in a plugin-named class): Ringtone.setLooping(true).
package com.cloudwebrtc.webrtc.audio;

import android.media.Ringtone;

public final class e_2 {
    public static void t(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
