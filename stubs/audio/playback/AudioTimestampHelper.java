// Stand-in for media3's AudioTimestampPoller.AudioTimestampWrapper: the AudioTrack whose timestamps it reads.
package audio.playback;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHelper {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();

    public AudioTimestampHelper(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
