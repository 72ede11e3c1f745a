// Stand-in for kotlin.collections.CollectionsKt (contains).
package collections;

public final class CollectionUtils {
    public static boolean contains(Iterable items, Object element) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }
}
