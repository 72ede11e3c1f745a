// Stand-in for AppCompat's AppCompatDrawableManager.tintDrawable.
package m;

import android.graphics.drawable.Drawable;

public final class s_2 {
    public static void d(Drawable drawable, f3_2 tint, int[] state) {
        if (tint.tintList != null) drawable.setTintList(tint.tintList);
        if (tint.tintMode != null) drawable.setTintMode(tint.tintMode);
        if (drawable.isStateful()) drawable.setState(state);
    }
}
