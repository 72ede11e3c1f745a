// Stand-in for androidx.collection ArrayMap.
package collection;

public class CompactMap extends SimpleMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
