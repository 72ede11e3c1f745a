// Stand-in for kotlin.collections.CollectionsKt (listOf).
package collections;

import java.util.List;

public final class IndexOverflow {
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
