// Stand-in for video_player's PlatformPlaybackState.
package app.media;

public enum PlaybackState {
    IDLE, BUFFERING, READY, ENDED, UNKNOWN
}
