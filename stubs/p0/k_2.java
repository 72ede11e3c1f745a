// Stand-in for datastore-preferences' MIGRATE_ALL_KEYS.
package p0;

import java.util.LinkedHashSet;

public final class k_2 {
    public static final LinkedHashSet a = o0.d_2.a;
}
