// Stand-in for AppCompat's TintInfo: a tint list and mode, each applied only when set.
package m;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class f3_2 {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
