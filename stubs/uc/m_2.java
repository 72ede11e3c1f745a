// Stand-in for kotlin.collections.ArraysKt (asList).
package uc;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class m_2 {
    public static <T> List<T> o(T[] items) {
        return ArraysKt.asList(items);
    }
}
