// Stand-in for androidx.core NotificationCompat.BigTextStyle: e is the big text.
package u;

import android.app.Notification;
import android.os.Bundle;

public class j extends c0_2 {
    public CharSequence e;

    @Override
    public Notification.Style platform() {
        return new Notification.BigTextStyle().bigText(e);
    }

    @Override
    public void d(Bundle extras) {
        e = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
    }
}
