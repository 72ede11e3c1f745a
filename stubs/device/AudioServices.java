// Stand-in for media3's AudioManagerCompat: the AudioManager, fetched once.
package device;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServices {
    public static AudioManager audioManager(Context context) {
        if (d1.g_2.b == null) d1.g_2.b = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        return d1.g_2.b;
    }
}
