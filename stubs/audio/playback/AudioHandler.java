// Stand-in for media3 DefaultAudioSink's audio output listener.
package audio.playback;

public class AudioHandler {
    public final MediaClockState owner;

    public AudioHandler(MediaClockState owner) {
        this.owner = owner;
    }
}
