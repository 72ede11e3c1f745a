/*
 * Writes readiness into StateHolder and flushes its waiting callbacks once, each of them receiving
 * the new value.
 */
package app.platform;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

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
        ArrayList<Function1> listeners = StateHolder.pendingCallbacks;
        // Copying and then clearing before the calls lets a callback register again for the next
        // change without disturbing this loop.
        Iterable<Function1> snapshot = CollectionsKt.toList(listeners);
        listeners.clear();
        for (Function1 listener : snapshot) {
            listener.invoke(this.ready);
        }
    }
}
