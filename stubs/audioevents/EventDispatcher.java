// Stand-in for media3's ListenerSet of audio-output listeners: sends each event to every listener added.
package audioevents;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    /** eventFlag names the event for listeners that filter; every listener gets it here. */
    public void sendEvent(int eventFlag, f1.k_2 event) {
        for (Object listener : listeners) event.invoke(listener);
    }

    /** Releases the set: no listener gets events after this. */
    public void flush() {
        listeners.clear();
    }
}
