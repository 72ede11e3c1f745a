// Stand-in for Glide's ModelLoader.LoadData.
package model;

import keys.Key;

public final class LoadData {
    public final Key sourceKey;
    public final com.bumptech.glide.load.data.e_2 fetcher;

    /**
     * No null checks, unlike Glide.
     */
    public LoadData(Key sourceKey, com.bumptech.glide.load.data.e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
