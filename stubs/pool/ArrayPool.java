// Stand-in for Glide's ArrayPool: reuses arrays given back to it.
package pool;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class ArrayPool {
    public final ArrayList<Object> free = new ArrayList<>();

    public synchronized Object get(int size, Class<?> arrayClass) {
        for (Object array : free) {
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                free.remove(array);
                return array;
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        // Every array is kept here, with no limit, unlike Glide's LruArrayPool, which evicts
        // arrays once past its size limit.
        free.add(array);
    }
}
