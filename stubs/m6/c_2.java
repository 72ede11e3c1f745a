// Stand-in for photo_manager's PermissionsUtils: the application (b) and the permission delegate (c).
package m6;

import android.app.Application;

public final class c_2 {
    public final Application b;
    public final a_2 c;

    public c_2(Application application, a_2 delegate) {
        this.b = application;
        this.c = delegate;
    }
}
