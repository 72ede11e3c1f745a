// Stand-in for appcompat's MenuItemHoverListener.
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface ItemHoverListener {
    void scheduleCallback(MenuModel menu, MenuEntry item);

    void removeCallbacks(MenuModel menu, MenuItem item);
}
