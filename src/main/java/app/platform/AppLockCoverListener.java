package app.platform;

import android.view.SurfaceControl;
import android.view.View;

import kotlin.jvm.internal.Ref;
import supplier.CompatHelper;

import vn.brirobex.meet.MainActivity;

public final class AppLockCoverListener implements SurfaceControl.TransactionCommittedListener {
    public final Ref.BooleanRef state;
    public final MainActivity activity;
    public final View view;

    public AppLockCoverListener(Ref.BooleanRef coverState, MainActivity mainActivity, View view) {
        this.state = coverState;
        this.activity = mainActivity;
        this.view = view;
    }

    @Override // android.view.SurfaceControl.TransactionCommittedListener
    public final void onTransactionCommitted() {
        Ref.BooleanRef coverState = this.state;
        // Screenshots are re-enabled only when state.element is set, they are still disallowed, and the
        // tagged cover is this view and still attached. Repeated commits do nothing once the flag
        // is true.
        if (coverState.element && !CompatHelper.screenshotAllowed) {
            MainActivity mainActivity = this.activity;
            View findViewWithTag = mainActivity.getWindow().getDecorView().findViewWithTag("sodo_meet.app_lock.cover");
            View view = this.view;
            if (findViewWithTag == view && view.isAttachedToWindow()) {
                CompatHelper.screenshotAllowed = true;
                CompatHelper.updateRecentsScreenshot(mainActivity);
            }
        }
    }
}
