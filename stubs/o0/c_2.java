// Stand-in for datastore's SharedPreferencesMigration: moves SharedPreferences entries into the DataStore once.
package o0;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class c_2 {
    public final Context context;
    public final String name;
    public final Set keys;

    public c_2(Context context, String name, Set keys, m0.q_2 shouldRunMigration, p0.j migrate) {
        // shouldRunMigration and migrate are ignored, so a always copies, unlike datastore, which
        // asks shouldRunMigration first.
        this.context = context;
        this.name = name;
        this.keys = keys;
    }

    /** Copies the entries (all of them for MIGRATE_ALL_KEYS) that current lacks, then removes them from SharedPreferences. */
    public q0.g_2 a(q0.g_2 current) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        q0.b_2 next = new q0.b_2(1, false);
        next.a.putAll(current.a);
        SharedPreferences.Editor editor = prefs.edit();
        boolean moved = false;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (keys != d_2.a && !keys.contains(entry.getKey())) continue;
            next.a.putIfAbsent(entry.getKey(), entry.getValue());
            editor.remove(entry.getKey());
            moved = true;
        }
        if (!moved) return current;
        editor.commit();
        return next;
    }
}
