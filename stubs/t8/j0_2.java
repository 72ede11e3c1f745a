// Stand-in for Guava's ImmutableList.
package t8;

import java.util.AbstractList;
import java.util.Collection;

public abstract class j0_2<E> extends AbstractList<E> {
    /** The empty list iterator. */
    public static final g0_2<Object> A = new g0_2<>(new java.util.ArrayList<>(), 0);

    /** copyOf */
    public static <E> j0_2<E> l(Collection<? extends E> items) {
        return new h1_2<>(items);
    }
}
