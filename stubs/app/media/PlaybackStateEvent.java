// Stand-in for video_player's PlaybackStateChangeEvent.
package app.media;

public final class PlaybackStateEvent extends VideoTrackEvent {
    public final PlaybackState state;

    public PlaybackStateEvent(PlaybackState state) {
        this.state = state;
    }
}
