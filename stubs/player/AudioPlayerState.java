// Stand-in for media3's ExoPlayerImpl: the current timeline (currentState).
package player;

import playerstate.PlayerOwner;

public class AudioPlayerState implements PlayerOwner {
    public Object timeline;

    public Object currentState() {
        return timeline;
    }
}
