// Stand-in for Glide's SourceGenerator: the load it runs and the decode job it reports to.
package engine;

import model.LoadData;

public final class SourceGenerator {
    public LoadData loadData;
    public DecodeJob callback;
    public CacheKey originalKey;
    public Helper helper;
    public Object dataToCache;

    /** Glide's DecodeHelper. */
    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }
}
