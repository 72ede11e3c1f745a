// Stand-in for kotlin.collections.CollectionsKt (toList, toSet, first).
package uc;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class w_2 {
    public static <T> List<T> r(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> t(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> T j(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }
}
