// Stand-in for the TFLite client's registry of flag caches.
package d8;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public static final Map a = new HashMap();
}
