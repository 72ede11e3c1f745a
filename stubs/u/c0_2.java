// Stand-in for androidx.core NotificationCompat.Style: the platform style it sets, and its restore from a posted notification's extras.
package u;

import android.app.Notification;
import android.os.Bundle;

public class c0_2 {
    /** The platform style to set; the styles the app only recognises set none. */
    public Notification.Style platform() {
        return null;
    }

    /** restoreFromCompatExtras: reads back what this style keeps. */
    public void d(Bundle extras) {
    }
}
