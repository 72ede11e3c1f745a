// Stand-in for Guava's ImmutableList (shaded).
package collect;

import java.util.Collection;
import java.util.List;

public final class ImmutableSequence {
    public final List items;

    private ImmutableSequence(List items) {
        this.items = items;
    }

    public static ImmutableSequence copyOf(Collection items) {
        return new ImmutableSequence(List.copyOf(items));
    }
}
