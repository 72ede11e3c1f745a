// Stand-in for Glide's DataCacheKey.
package engine;

public final class CacheKey implements keys.Key {
}
