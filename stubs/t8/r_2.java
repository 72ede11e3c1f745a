// Stand-in for Guava's Iterables.
package t8;

public final class r_2 {
    /** getLast: the last element; an empty iterable throws NoSuchElementException. */
    public static Object l(Iterable<?> iterable) {
        return com.google.common.collect.Iterables.getLast(iterable);
    }
}
