// Stand-in for Guava's RegularImmutableMap.create: n keys and values, alternating.
package t8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class m1_2 {
    public static Map<Object, Object> b(int n, Object[] keysAndValues, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        return Collections.unmodifiableMap(map);
    }
}
