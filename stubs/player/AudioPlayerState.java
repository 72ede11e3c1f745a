// Stand-in for media3's ExoPlayerImpl: the current timeline (currentState), the context and the audio-session id state.
package player;

import playerstate.PlayerOwner;

public class AudioPlayerState implements PlayerOwner {
    public Object timeline;
    public android.content.Context context;
    public f1.c_2 audioSession;

    public Object currentState() {
        return timeline;
    }
}
