// Stand-in for androidx.lifecycle's LifecycleRegistry: the events handled, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    public final List<Lifecycle.Event> events = new ArrayList<>();

    /** handleLifecycleEvent */
    public void f(Lifecycle.Event event) {
        // Records only; no observers notified.
        events.add(event);
    }
}
