// Stand-in for Guava's ImmutableSet (shaded in the analytics connector).
package collect;

import java.util.Set;

public final class EventSet {
    public final Set<Object> items;

    public EventSet(Object... items) {
        this.items = Set.of(items);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }
}
