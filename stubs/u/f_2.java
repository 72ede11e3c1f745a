// Stand-in for androidx.core NotificationCompat.Action.Builder: builds a platform action with its remote inputs.
package u;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;

import java.util.ArrayList;

public final class f_2 {
    public final int icon;
    public final PendingIntent intent;
    public final CharSequence title;
    public boolean d;
    public ArrayList<m0_2> f;
    public int g;
    /** The platform action has no such flag. */
    public boolean h;

    public f_2(int icon, PendingIntent intent, CharSequence title) {
        this.icon = icon;
        this.intent = intent;
        this.title = title;
    }

    public final g_2 a() {
        Notification.Action.Builder builder = new Notification.Action.Builder(icon, title, intent)
                .setAllowGeneratedReplies(d).setSemanticAction(g);
        if (f != null) {
            for (m0_2 input : f) {
                RemoteInput.Builder remote = new RemoteInput.Builder(input.resultKey).setLabel(input.label).addExtras(input.extras);
                for (String type : input.allowedDataTypes) remote.setAllowDataType(type, true);
                builder.addRemoteInput(remote.build());
            }
        }
        return new g_2(builder.build());
    }
}
