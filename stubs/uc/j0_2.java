// Stand-in for kotlin.collections.SetsKt.setOf(vararg elements).
package uc;

import java.util.Set;

public final class j0_2 {
    public static <T> Set<T> a(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
