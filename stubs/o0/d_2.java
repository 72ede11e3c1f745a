// Stand-in for datastore's MIGRATE_ALL_KEYS: this set, by identity, means every key.
package o0;

import java.util.LinkedHashSet;

public final class d_2 {
    public static final LinkedHashSet a = new LinkedHashSet();
}
