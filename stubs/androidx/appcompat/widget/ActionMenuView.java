// Stand-in for appcompat's ActionMenuView: its presenter (S).
package androidx.appcompat.widget;

import widget.ActionMenuPresenter;

public class ActionMenuView {
    public ActionMenuPresenter S;
}
