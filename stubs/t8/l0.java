// Stand-in for Guava's ImmutableListMultimap: the values of each key in insertion order (C), keys in insertion order.
package t8;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class l0 {
    public final Keys C = new Keys();

    /** The map, its key set an ImmutableSet. */
    public static final class Keys extends LinkedHashMap<String, List<String>> {
        @Override
        public k1_2<String> keySet() {
            return new k1_2<>(super.keySet());
        }
    }

    public void put(String key, String value) {
        C.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** get: the values of key, empty when it has none. */
    public h1_2<String> g(String key) {
        List<String> values = C.get(key);
        return values == null ? h1_2.of() : new h1_2<>(values);
    }
}
