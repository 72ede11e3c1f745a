// Stand-in for media3's MediaClock: the player's position source.
package player;

import playback.PlaybackParameters;

public interface PlaybackClock {
    long getCurrentPosition();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
