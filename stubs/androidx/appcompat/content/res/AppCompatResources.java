// Stand-in for AppCompat's AppCompatResources: getDrawable hands on to the platform.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        // Bypasses AppCompat's own drawable manager.
        return context.getDrawable(resId);
    }
}
