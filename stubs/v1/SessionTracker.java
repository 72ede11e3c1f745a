// Stand-in for an unidentified session tracker: publishes the registry's payloads when they changed (DispatchTask mode 12).
package v1;

import java.util.HashMap;
import java.util.Map;

public final class SessionTracker {
    public final Registry registry = new Registry();
    public boolean dirty;
    public Map<Integer, Payload> published = new HashMap<>();

    public void refresh() {
        if (!dirty) return;
        published = new HashMap<>(registry.store.entries);
        dirty = false;
    }
}
