// Stand-in for appcompat's AppCompatDelegateImpl: the action-mode state it keeps; appcompat hands it in.
package appcompat;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import viewcompat.ViewAnimator;

public abstract class DelegateImpl {
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewAnimator fadeAnimation;
    public Object actionMode;
    public View subDecor;

    /** Updates the back-press handling once the action mode is gone. */
    public abstract void onActionModeEnded();
}
