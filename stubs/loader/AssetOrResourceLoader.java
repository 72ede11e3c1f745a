// Stand-in for Glide's AssetUriLoader and ResourceLoader, merged: assets by path, or resources through a Uri loader.
package loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Only holds its parts: there is no buildLoadData or handles, so it loads nothing.
 */
public final class AssetOrResourceLoader implements ModelLoader {
    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherFactory fetcherFactory;
    public final Resources resources;
    public final ModelLoader uriLoader;

    public AssetOrResourceLoader(int kind, AssetManager assetManager, AssetFetcherFactory fetcherFactory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
        this.resources = null;
        this.uriLoader = null;
    }

    public AssetOrResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.kind = 1;
        this.assetManager = null;
        this.fetcherFactory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
