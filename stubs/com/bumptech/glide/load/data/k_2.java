// Stand-in for Glide's AssetPathFetcher (kind 0: a stream of an asset).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class k_2 implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
