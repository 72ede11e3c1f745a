package app.util;

/**
 * <p>
 * A simple object pool interface.
 * </p>
 *
 * <p>
 * This makes it possible to add caching to objects and optionally limit the size of an object cache.
 * </p>
 *
 */
public interface ObjectPool {
    /**
     * Return an object back to the pool.
     *
     * @return whether the object was accepted for storage by the pool
     */
    boolean release(Object object);

    /**
     * Acquire an object from the pool if available, null otherwise.
     */
    Object acquire();
}
