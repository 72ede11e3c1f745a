// Stand-in for the shouldRunMigration lambda of datastore's SharedPreferencesMigration (o0.c_2 decides what to move).
package m0;

import java.util.Set;

public final class q_2 {
    /**
     * All arguments are ignored, and no migration check is made.
     */
    public q_2(Set keys, Object continuation, int kind) {
    }
}
