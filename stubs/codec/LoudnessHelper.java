// Stand-in for media3's LoudnessCodecController: the platform controller and the codecs it serves.
package codec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Set;

public final class LoudnessHelper {
    public LoudnessCodecController controller;
    public final Set<MediaCodec> codecs = new HashSet<>();

    public void removeCodec(MediaCodec codec) {
        if (codecs.remove(codec) && controller != null) controller.removeMediaCodec(codec);
    }
}
