package audio.playback;

import android.os.Handler;

/**
 * Marks the player's position as advancing and posts the event with its time, when the
 * invoking handler is the current one.
 */
public final class RendererEventCallback implements mediautil.Callback {

    public final long timeUs;

    public RendererEventCallback(long timeUs) {
        this.timeUs = timeUs;
    }

    @Override
    public void invoke(Object input) {

        AudioHandler output = (AudioHandler) input;
        MediaClockState state = output.owner;

        // Callbacks from a handler that is no longer current are ignored, so stale events are
        // dropped.
        if (!output.equals(state.currentHandler)) {
            return;
        }

        DelegatingAdapter adapter = state.listener;
        if (adapter != null) {
            PlayerHolder holder = (PlayerHolder) adapter.delegate;
            // Marked before posting, so the flag is set even when there is no handler to post to.
            holder.positionAdvancing = true;
            events.EventDispatcher dispatcher = holder.eventDispatcher;
            Handler handler = dispatcher.handler;
            // With no handler, the event is not delivered.
            if (handler != null) {
                handler.post(new DispatchRunnable(dispatcher, timeUs));
            }
        }

    }

}
