// Stand-in for emoji2's FontRequestMetadataLoader: asks the emoji font provider for the font, on the executor it is given.
package emoji;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.provider.FontRequest;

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

    /** Hands the load to emoji2's font loader (r0.q_2 through app.media.DispatchRunnable kind 2), which tells the callback. */
    public void load(LoaderCallback callback) {
        r0.q_2 loader = new r0.q_2(context, new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font"));
        loader.G = new r0.j() {
            @Override
            public void b(ja.z metadataRepo) {
                callback.onLoaded(metadataRepo);
            }

            @Override
            public void a(Throwable throwable) {
                callback.onFailed(throwable);
            }
        };
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // No executor is made when none was set, unlike emoji2, which creates a background one, so
        // a null executor throws here.
        target.execute(new app.media.DispatchRunnable(loader, 2));
    }
}
