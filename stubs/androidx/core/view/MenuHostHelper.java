// Stand-in for androidx.core MenuHostHelper: the registered menu providers (B).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList B = new CopyOnWriteArrayList();
}
