// Stand-in for media3's MediaCodecAudioRenderer: whether the position advances, and its event dispatcher.
package audio.playback;

import events.EventDispatcher;

public class PlayerHolder {
    public boolean positionAdvancing;
    public final EventDispatcher eventDispatcher;

    public PlayerHolder(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
