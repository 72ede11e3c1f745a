// Stand-in for kotlin.collections.ArrayDeque.
package collections;

/**
 * java.util.ArrayDeque has no indexed get or set, unlike kotlin.collections.ArrayDeque, which is a
 * MutableList.
 */
public class BufferQueue<T> extends java.util.ArrayDeque<T> {
}
