// Stand-in for Guava's Iterables.
package t8;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class r_2 {
    /** getLast: the last element; an empty iterable throws NoSuchElementException. */
    public static Object l(Iterable<?> iterable) {
        Iterator<?> it = iterable.iterator();
        if (!it.hasNext()) throw new NoSuchElementException();
        Object last = null;
        while (it.hasNext()) last = it.next();
        return last;
    }
}
