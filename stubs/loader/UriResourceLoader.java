// Stand-in for Glide's media-store Uri loader for a context.
package loader;

import android.content.Context;

public final class UriResourceLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public UriResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
