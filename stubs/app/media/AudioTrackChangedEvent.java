// Stand-in for video_player's AudioTrackChangedEvent: the selected audio track as "group_track", or null.
package app.media;

public final class AudioTrackChangedEvent extends VideoTrackEvent {
    public final String selectedTrackId;

    public AudioTrackChangedEvent(String selectedTrackId) {
        this.selectedTrackId = selectedTrackId;
    }
}
