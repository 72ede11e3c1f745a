// Stand-in for Firebase's LazySet: providers queue in a until b exists.
package e9;

import java.util.Set;

public final class p_2 {
    public final Set a = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public Set b;
}
