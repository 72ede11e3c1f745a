// Stand-in for kotlin.collections.CollectionsKt (listOf one element).
package uc;

import java.util.List;

public final class n_2 {
    public static <T> List<T> a(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
