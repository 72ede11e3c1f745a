// Stand-in for kotlin.collections.EmptyList: z is the empty list.
package uc;

import java.util.Collections;
import java.util.List;

public final class y {
    public static final List z = Collections.emptyList();
}
