// Stand-in for androidx.core NotificationManagerCompat: hands on to the platform NotificationManager (b).
package u;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class i0_2 {
    public final NotificationManager b;

    public i0_2(Context context) {
        this.b = context.getSystemService(NotificationManager.class);
    }

    public final void c(String tag, int id, Notification notification) {
        b.notify(tag, id, notification);
    }

    /** cancel(tag, id), with the arguments in R8's order. */
    public final void b(int id, String tag) {
        b.cancel(tag, id);
    }
}
