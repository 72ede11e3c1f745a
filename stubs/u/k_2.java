// Stand-in for androidx.core NotificationCompat.Builder: collects the fields and builds a platform Notification.
package u;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class k_2 {
    public final Context context;
    public final String channelId;
    /** Holds the small icon and the flags. */
    public final Notification A = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public int k;
    public String q;
    public Bundle r;
    public int s;
    public int t;
    public final ArrayList<g_2> actions = new ArrayList<>();
    public c0_2 style;

    public k_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The platform builder limits the length itself. */
    public static CharSequence c(CharSequence text) {
        return text;
    }

    public final void e(int flag, boolean on) {
        if (on) A.flags |= flag;
        else A.flags &= ~flag;
    }

    /** setStyle. */
    public final void h(c0_2 style) {
        this.style = style;
    }

    public final void a(g_2 action) {
        actions.add(action);
    }

    public final Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(A.icon).setContentTitle(e).setContentText(f).setContentIntent(g)
                .setNumber(j).setPriority(k).setCategory(q).setColor(s).setVisibility(t);
        if (r != null) builder.addExtras(r);
        Notification.Style platform = style == null ? null : style.platform();
        if (platform != null) builder.setStyle(platform);
        for (g_2 action : actions) builder.addAction(action.action);
        Notification notification = builder.build();
        notification.flags |= A.flags;
        return notification;
    }
}
