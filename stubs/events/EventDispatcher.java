// Stand-in for media3's AudioRendererEventListener.EventDispatcher: its handler and the listener it posts to.
package events;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final Listener listener;

    public EventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /** Stand-in for media3's AudioRendererEventListener. */
    public interface Listener {
        void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

        void onAudioSinkError(Exception audioSinkError);
    }
}
