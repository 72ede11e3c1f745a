/*
 * Re-enables screenshots once the app-lock cover view is in place. A kind-0 instance waits one
 * animation frame by posting a kind-1 instance to the view. Kind 1 then sets the shared
 * CompatHelper.screenshotAllowed flag and refreshes the recents screenshot. It does this only
 * while screenshots are still disallowed and the decor view's tagged cover is this exact attached
 * view.
 */
package app.platform;

import android.view.View;

import supplier.CompatHelper;

import vn.brirobex.meet.MainActivity;

public final class AppLockCoverRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final MainActivity activity;

    /**
     * Argument order picks the kind: (view, activity) gives kind 0 and (activity, view) gives kind
     * 1.
     */
    public AppLockCoverRunnable(View view, MainActivity mainActivity) {
        this.kind = 0;
        this.view = view;
        this.activity = mainActivity;
    }

    public AppLockCoverRunnable(MainActivity mainActivity, View view) {
        this.kind = 1;
        this.activity = mainActivity;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Check the cover again on the next animation frame.
                MainActivity activity = this.activity;
                View view = this.view;
                view.postOnAnimation(new AppLockCoverRunnable(activity, view));
                return;
            default:
                // Once the flag is true, later runs do nothing.
                if (!CompatHelper.screenshotAllowed) {
                    MainActivity mainActivity = this.activity;
                    View findViewWithTag = mainActivity.getWindow().getDecorView().findViewWithTag("sodo_meet.app_lock.cover");
                    View view2 = this.view;
                    if (findViewWithTag == view2 && view2.isAttachedToWindow()) {
                        CompatHelper.screenshotAllowed = true;
                        CompatHelper.updateRecentsScreenshot(mainActivity);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
