// Stand-in for appcompat's CascadingMenuPopup: its handler and the menus it shows.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public final class SubmenuPopup {
    public Handler handler;
    public final ArrayList showingMenus = new ArrayList();
}
