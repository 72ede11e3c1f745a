// Stand-in for the AudioTrack failure media3 gives as the cause of an init failure.
package audio.playback;

public class AudioTrackError extends Exception {
    public AudioTrackError(String message) {
        super(message);
    }
}
