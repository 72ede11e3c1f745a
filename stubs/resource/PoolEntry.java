// Stand-in for Glide's Poolable.
package resource;

/**
 * Declares no methods, unlike Glide's Poolable, which declares offer().
 */
public interface PoolEntry {
}
