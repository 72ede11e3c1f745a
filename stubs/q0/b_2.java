// Stand-in for datastore's MutablePreferences: (mask, startFrozen) are the generated default-argument form.
package q0;

public class b_2 extends g_2 {
    public b_2(int mask, boolean startFrozen) {
    }

    /** set. */
    public final void c(e_2 key, Object value) {
        // A null value is stored and no frozen check is made here, unlike datastore, where null
        // removes the key and setting on frozen preferences throws.
        a.put(key.a, value);
    }
}
