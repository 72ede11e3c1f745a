// Stand-in for an R8 bag of statics: datastore's preferencesDataStore (L), emoji2's default config (h) and media3's Util.toUpperInvariant (b0).
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    /** emoji2's DefaultEmojiCompatConfig.create: the system emoji font provider's config, or null when there is none. */
    public static emoji.FontRequestConfig h(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new emoji.FontRequestConfig(new emoji.FontLoader(context, provider));
            }
        }
        return null;
    }

    public static String b0(String text) {
        return text == null ? null : text.toUpperCase(java.util.Locale.US);
    }

    /**
     * The Kotlin default mask is ignored, so an argument whose bit is set is passed on as given
     * instead of being replaced by its default.
     */
    public static q0.c_2 L(String name, l1.w_2 corruptionHandler, Function1 produceMigrations, int mask) {
        return new q0.c_2(name, corruptionHandler, produceMigrations);
    }
}
