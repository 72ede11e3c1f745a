// Stand-in for AppCompat's DrawableUtils: fixDrawable (a) and parseTintMode (b).
package m;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class m1_2 {
    /** fixDrawable: the platform drawables here need no fix-up. */
    public static void a(Drawable drawable) {
    }

    /** The attribute's tint-mode value as a PorterDuff mode; an unknown value gives defaultMode. */
    public static PorterDuff.Mode b(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
