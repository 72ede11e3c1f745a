// Stand-in for an R8-merged runnable; kind 10 is appcompat's delayed submenu open of a hovered item.
package app.analytics2;

import android.view.MenuItem;

import menu.MenuModel;
import menu.PopupInfo;

public final class ServiceTask implements Runnable {
    public final Object owner;
    public final PopupInfo next;
    public final MenuItem item;
    public final MenuModel menu;
    public final int kind;

    public ServiceTask(Object owner, PopupInfo next, MenuItem item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) next.menu.close();
        if (item.isEnabled() && item.hasSubMenu()) menu.performIdentifierAction(item.getItemId(), 4);
    }
}
