// Stand-in for androidx.core ViewCompat: one animator per view, kept while the view lives.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap animators = new WeakHashMap();

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = (ViewAnimator) animators.get(view);
        if (animator == null) {
            animator = new ViewAnimator(view.animate());
            animators.put(view, animator);
        }
        return animator;
    }
}
