// Stand-in for video_player's IsPlayingStateEvent.
package app.media;

public final class TaskFunction extends VideoTrackEvent {
    public final boolean isPlaying;

    public TaskFunction(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
