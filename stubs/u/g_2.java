// Stand-in for androidx.core NotificationCompat.Action: holds the platform action it stands for.
package u;

import android.app.Notification;

public final class g_2 {
    public final Notification.Action action;

    public g_2(Notification.Action action) {
        this.action = action;
    }
}
