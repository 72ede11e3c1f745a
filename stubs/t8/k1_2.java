// Stand-in for Guava's ImmutableSet: a fixed copy of the given elements, in order.
package t8;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class k1_2<E> extends AbstractSet<E> {
    public final ArrayList<E> items;

    public k1_2(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    /** iterator() as Guava's UnmodifiableIterator. */
    public x1_2<E> g_3() {
        return new g0_2<>(items, 0);
    }

    @Override
    public Iterator<E> iterator() {
        return g_3();
    }

    @Override
    public int size() {
        return items.size();
    }
}
