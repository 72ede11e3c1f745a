// Stand-in for kotlin.collections.EmptySet.
package uc;

import java.util.Set;

public final class a0_2 {
    public static final Set z = kotlin.collections.SetsKt.emptySet();
}
