/*
 * Posts six notifications and checks that cancelChatNotifications removes exactly c1/85 and t1/0.
 * It leaves the others, including a second one built the same way as c1 but with a different id.
 */
package app.platform;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    @Test
    public void cancelsOnlyChatNotifications() {
        // The stored chat tag set holds only t1, so t2 with id 0 stays, and so does t1 with id 7
        // on another channel.
        context.getSharedPreferences("sodo_meet.chat_system_tags", 0).edit().putStringSet("chat", Set.of("t1")).commit();
        post("c1", 85, NotificationHelper.buildChatNotification(context, "c1", true).build());
        post("channel:1", 85, NotificationHelper.buildChatNotification(context, "channel:1", false).build());
        // c2 is built like c1 but posted with id 86 and survives, so the id counts as well as how
        // the notification was built.
        post("c2", 86, NotificationHelper.buildChatNotification(context, "c2", true).build());
        post("t1", 0, new Notification.Builder(context, "chat_messages").build());
        post("t2", 0, new Notification.Builder(context, "chat_messages").build());
        post("t1", 7, new Notification.Builder(context, "other").build());

        NotificationHelper.cancelChatNotifications(context);

        Set<String> left = new TreeSet<>();
        // Each survivor is recorded as tag/id, so the check compares exact pairs.
        for (StatusBarNotification n : manager.getActiveNotifications()) left.add(n.getTag() + "/" + n.getId());
        assertEquals(Set.of("channel:1/85", "c2/86", "t2/0", "t1/7"), left);
    }

    private void post(String tag, int id, Notification notification) {
        NotificationHelper.postNotification(context, tag, id, notification);
    }
}
