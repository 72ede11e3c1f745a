// Stand-in for an unidentified session registry: its payloads by index (DispatchTask mode 12).
package v1;

import java.util.HashMap;

public final class Registry {
    public final Store store = new Store();

    public static final class Store {
        public final HashMap<Integer, Payload> entries = new HashMap<>();
    }
}
