// Stand-in for Guava's ImmutableList.Builder.
package t8;

import java.util.ArrayList;

public final class f0_2<E> {
    private final ArrayList<E> items = new ArrayList<>();

    /** add */
    public f0_2<E> b(E item) {
        items.add(item);
        return this;
    }

    /** build */
    public h1_2<E> g() {
        return new h1_2<>(items);
    }
}
