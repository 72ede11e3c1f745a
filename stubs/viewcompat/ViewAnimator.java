// Stand-in for androidx.core ViewPropertyAnimatorCompat, handing on to the platform ViewPropertyAnimator.
package viewcompat;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/**
 * Holds the animator itself, unlike the compat class's weak reference to the view.
 */
public final class ViewAnimator {
    public final ViewPropertyAnimator animator;

    public ViewAnimator(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public ViewAnimator setListener(Animator.AnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
