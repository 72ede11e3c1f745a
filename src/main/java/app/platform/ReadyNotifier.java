package app.platform;

import java.util.ArrayList;

/** Cập nhật trạng thái sẵn sàng rồi báo cho các listener đang chờ. */
public final class ReadyNotifier implements Runnable {
    public final boolean ready;

    public ReadyNotifier(boolean ready) {
        this.ready = ready;
    }

    @Override
    public final void run() {
        PlaybackState targetState = this.ready ? PlaybackState.READY : PlaybackState.IDLE;
        StateHolder.state = targetState;
        StateHolder.available = this.ready;
        ArrayList<fd.l_2> listeners = StateHolder.pendingCallbacks;
        // Listeners are one-shot. The list is emptied on every run, so waiters must register again
        // to hear later changes.
        Iterable<fd.l_2> snapshot = uc.w_2.r(listeners);
        listeners.clear();
        for (fd.l_2 listener : snapshot) {
            listener.invoke(this.ready);
        }
    }
}
