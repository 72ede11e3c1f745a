// Stand-in for media3's AudioRendererEventListener.EventDispatcher tasks: position advancing, or (kind 8) a sink error.
package audio.playback;

import events.EventDispatcher;

public final class DispatchRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final long timeMs;
    public final Exception error;
    public final int kind;

    public DispatchRunnable(EventDispatcher dispatcher, long timeMs) {
        this.dispatcher = dispatcher;
        this.timeMs = timeMs;
        this.error = null;
        this.kind = 0;
    }

    public DispatchRunnable(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.timeMs = 0;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) dispatcher.listener.onAudioSinkError(error);
        else dispatcher.listener.onAudioPositionAdvancing(timeMs);
    }
}
