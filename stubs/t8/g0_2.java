// Stand-in for Guava's UnmodifiableListIterator, here over a list.
package t8;

import java.util.List;
import java.util.ListIterator;

public class g0_2<E> extends x1_2<E> implements ListIterator<E> {
    public final ListIterator<E> it;

    public g0_2(List<E> list, int index) {
        it = list.listIterator(index);
    }

    @Override public boolean hasNext() { return it.hasNext(); }
    @Override public E next() { return it.next(); }
    @Override public boolean hasPrevious() { return it.hasPrevious(); }
    @Override public E previous() { return it.previous(); }
    @Override public int nextIndex() { return it.nextIndex(); }
    @Override public int previousIndex() { return it.previousIndex(); }
    @Override public final void set(E e) { throw new UnsupportedOperationException(); }
    @Override public final void add(E e) { throw new UnsupportedOperationException(); }
}
