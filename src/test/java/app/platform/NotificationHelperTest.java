package app.platform;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

import vn.brirobex.meet.ChatReplyReceiver;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    @Test
    public void postsAndCancelsChatNotification() {
        // As ChatPushReceiver posts a chat push with quick reply.
        u.k_2 builder = NotificationHelper.buildChatNotification(context, "c1", true);
        builder.e = u.k_2.c("An");
        builder.f = u.k_2.c("Xin chào");
        builder.a(NotificationHelper.buildReplyAction(context, "c1", "m1"));
        builder.j = 1;
        NotificationHelper.postNotification(context, "c1", 85, builder.b());

        StatusBarNotification posted = manager.getActiveNotifications()[0];
        Notification notification = posted.getNotification();
        assertEquals("c1 85 An Xin chào", posted.getTag() + " " + posted.getId() + " "
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        RemoteInput reply = notification.actions[0].getRemoteInputs()[0];
        assertEquals(ChatReplyReceiver.KEY_TEXT_REPLY, reply.getResultKey());

        NotificationHelper.cancelChatNotifications(context);
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void cancelsOnlyChatNotifications() {
        context.getSharedPreferences("sodo_meet.chat_system_tags", 0).edit().putStringSet("chat", Set.of("t1")).commit();
        post("c1", 85, NotificationHelper.buildChatNotification(context, "c1", true).b());
        post("channel:1", 85, NotificationHelper.buildChatNotification(context, "channel:1", false).b());
        post("c2", 86, NotificationHelper.buildChatNotification(context, "c2", true).b());
        post("t1", 0, new Notification.Builder(context, "chat_messages").build());
        post("t2", 0, new Notification.Builder(context, "chat_messages").build());
        post("t1", 7, new Notification.Builder(context, "other").build());

        NotificationHelper.cancelChatNotifications(context);

        Set<String> left = new TreeSet<>();
        for (StatusBarNotification n : manager.getActiveNotifications()) left.add(n.getTag() + "/" + n.getId());
        assertEquals(Set.of("channel:1/85", "c2/86", "t2/0", "t1/7"), left);
    }

    private void post(String tag, int id, Notification notification) {
        NotificationHelper.postNotification(context, tag, id, notification);
    }
}
