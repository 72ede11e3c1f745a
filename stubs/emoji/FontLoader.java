// Stand-in for emoji2's FontRequestMetadataLoader: asks the emoji font provider for the font, on the executor it is given.
package emoji;

import android.content.Context;
import android.content.pm.ProviderInfo;

import java.util.concurrent.Executor;

public final class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final ProviderInfo provider;

    public FontLoader(Context context, ProviderInfo provider) {
        this.context = context;
        this.provider = provider;
    }

    /** No font provider process runs here, so the request for the font fails. */
    public void load(LoaderCallback callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        target.execute(() -> callback.onFailed(new IllegalStateException("fetchFonts failed (" + provider.authority + ")")));
    }
}
