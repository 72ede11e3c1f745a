// Stand-in for Guava's RegularImmutableList: a fixed copy of the given elements.
package t8;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class h1_2<E> extends j0_2<E> {
    public static final h1_2<Object> D = new h1_2<>(java.util.Collections.emptyList());

    public final ArrayList<E> items;

    public h1_2(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    @SafeVarargs
    public static <E> h1_2<E> of(E... items) {
        return new h1_2<>(Arrays.asList(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public g0_2<E> listIterator(int index) {
        return new g0_2<>(items, index);
    }
}
