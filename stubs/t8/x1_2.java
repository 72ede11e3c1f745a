// Stand-in for Guava's UnmodifiableIterator.
package t8;

import java.util.Iterator;

public abstract class x1_2<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
