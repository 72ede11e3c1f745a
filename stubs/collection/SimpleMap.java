// Stand-in for androidx.collection SimpleArrayMap.
package collection;

/**
 * HashMap-backed, unlike androidx.
 */
public class SimpleMap extends java.util.HashMap<Object, Object> {
    public SimpleMap() {
    }

    public SimpleMap(int capacity) {
        super(capacity);
    }
}
