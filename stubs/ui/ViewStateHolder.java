// Stand-in for androidx.fragment's SpecialEffectsController.Operation: the fragment and its expected final state (2 visible, 3 gone, 4 invisible).
package ui;

import android.view.View;

public final class ViewStateHolder {
    public Target target;
    public int expectedState;

    /** The operation's fragment. */
    public static final class Target {
        public View view;
    }
}
