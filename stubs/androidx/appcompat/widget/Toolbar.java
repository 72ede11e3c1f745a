// Stand-in for appcompat's Toolbar: its menu view (z) and its menu host (i0).
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public class Toolbar {
    public final ActionMenuView z = new ActionMenuView();
    public final MenuHostHelper i0 = new MenuHostHelper();
}
