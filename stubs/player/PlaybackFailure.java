// Stand-in for media3's ExoPlaybackException.
package player;

public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
