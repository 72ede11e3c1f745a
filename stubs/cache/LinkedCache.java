// Stand-in for the small linked map the merged adapter keeps.
package cache;

import java.util.LinkedHashMap;

public class LinkedCache extends LinkedHashMap<Object, Object> {
    public LinkedCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
