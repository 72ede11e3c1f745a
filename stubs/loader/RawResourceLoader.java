// Stand-in for Glide's DirectResourceLoader (an opener) and ResourceUriLoader (a loader of the resource's Uri).
package loader;

import android.content.Context;

public final class RawResourceLoader implements ModelLoader {
    public final Context context;
    public final RawResourceOpener opener;
    public final ModelLoader uriLoader;

    public RawResourceLoader(Context context, RawResourceOpener opener) {
        this.context = context;
        this.opener = opener;
        this.uriLoader = null;
    }

    public RawResourceLoader(Context context, ModelLoader uriLoader) {
        this.context = context;
        this.opener = null;
        this.uriLoader = uriLoader;
    }
}
