// Stand-in for kotlin.collections.MapsKt: mapOf (d) and hashMapOf (c) over the tc.k_2 pair.
package uc;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h0_2 {
    public static <K, V> java.util.HashMap<K, V> c(tc.k_2... pairs) {
        return new java.util.HashMap<>(h0_2.<K, V>d(pairs));
    }

    public static <K, V> Map<K, V> d(tc.k_2... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (tc.k_2 pair : pairs) map.put((K) pair.z, (V) pair.A);
        return map;
    }
}
