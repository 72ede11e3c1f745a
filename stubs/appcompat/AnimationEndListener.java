// Stand-in for appcompat's end-of-fade listener of an action mode: hides the bar when the fade ends.
package appcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public AnimationEndListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DelegateImpl delegate = (DelegateImpl) ((app.analytics2.ChannelHandler) owner).second;
        // Unlike appcompat, this stub neither kills the mode view nor clears the fade's listener
        // when the fade ends.
        delegate.actionModeView.setVisibility(8);
        if (delegate.actionModePopup != null) delegate.actionModePopup.dismiss();
        delegate.fadeAnimation = null;
    }
}
