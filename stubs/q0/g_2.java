// Stand-in for datastore's Preferences: a maps each key's name to its value.
package q0;

import java.util.LinkedHashMap;

public class g_2 {
    public final LinkedHashMap<String, Object> a = new LinkedHashMap<>();
}
