/*
 * Checks the chat method channel between native notification code and Dart. Notifications are
 * posted through NotificationHelper and read back from the NotificationManager as tag/id strings.
 * An activity started from a chat notification sends onOpen and keeps the conversation id until
 * Dart takes it. Changed conversations queue through ChatNotifications until takeChanges drains
 * them. clearChatNotifications or an FCM tap removes chat notifications.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import io.flutter.plugin.common.MethodCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.platform.ChatNotifications;
import app.platform.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class ChatBridgeTest {
    private static final String CHAT = "vn.brirobex.meet/chat";
    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /**
     * Builds a chat notification for the tag, passing directChat to the builder, and posts it
     * under that tag and id.
     */
    private void post(String tag, int id, boolean directChat) {
        NotificationHelper.postNotification(context, tag, id, NotificationHelper.buildChatNotification(context, tag, directChat).build());
    }

    /**
     * A TreeSet keeps the tag/id strings sorted and free of duplicates, so the comparison with
     * Set.of does not depend on the order of posting.
     */
    private Set<String> left() {
        Set<String> left = new TreeSet<>();
        for (StatusBarNotification n : manager.getActiveNotifications()) left.add(n.getTag() + "/" + n.getId());
        return left;
    }

    @Test
    public void openChatFromANotificationStagesTheRequestForDart() {
        post("c1", 85, true);
        post("c1", 86, true);
        post("channel:9", 85, false);
        Intent open = new Intent(context, MainActivity.class).setAction("vn.brirobex.meet.OPEN_CHAT")
                .putExtra("conversation_id", "c1").putExtra("sodo_chat_message", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        MethodCall event = Dart.sent(activity, CHAT).get(0);
        // The open intent must send onOpen with only the conversation id, and must remove both c1
        // notifications while channel:9 under the same id 85 stays. takeOpenRequest answers c1
        // once and null afterwards.
        assertEquals("onOpen " + Map.of("conversation_id", "c1"), event.method + " " + event.arguments);
        assertEquals(Set.of("channel:9/85"), left());
        assertEquals("c1", Dart.call(activity, CHAT, "takeOpenRequest", null));
        assertNull(Dart.call(activity, CHAT, "takeOpenRequest", null));
    }

    @Test
    public void changedConversationsQueueUntilDartTakesThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatNotifications.addChangedTag(context, "c1");
        ChatNotifications.addChangedTag(context, "c2");
        // A repeated tag is kept once, in first-added order, so adding c1, c2, c1 drains as c1,
        // c2; takeChanges then leaves the queue empty.
        ChatNotifications.addChangedTag(context, "c1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("onChanged", Dart.sent(activity, CHAT).get(0).method);
        assertEquals(List.of("c1", "c2"), Dart.call(activity, CHAT, "takeChanges", null));
        assertEquals(List.of(), Dart.call(activity, CHAT, "takeChanges", null));
        // The queue holds at most 50 tags. After 51 adds, x0 through x50, the oldest tag, x0, is
        // dropped and x1 comes first.
        for (int i = 0; i < 51; i++) ChatNotifications.addChangedTag(context, "x" + i);
        List<?> changes = (List<?>) Dart.call(activity, CHAT, "takeChanges", null);
        assertEquals(50, changes.size());
        assertEquals("x1", changes.get(0));
    }

    @Test
    public void chatNotificationsAreClearedFromDartAndByAnFcmTap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        post("c1", 85, true);
        assertNull(Dart.call(activity, CHAT, "clearChatNotifications", null));
        assertEquals(Set.of(), left());
        // An unknown method gets a null result from Dart.reply.
        assertNull(Dart.reply(activity, CHAT, "other", null));

        post("c2", 85, true);
        // An intent with an FCM message id and type message.new clears chat notifications in
        // onNewIntent. Sending the same intent again, with the same message id, leaves c3 in
        // place, so a tap is handled once per message id.
        Intent tap = new Intent(context, MainActivity.class).putExtra("google.message_id", "0:1").putExtra("type", "message.new");
        activity.onNewIntent(tap);
        assertEquals(Set.of(), left());
        post("c3", 85, true);
        activity.onNewIntent(tap);
        assertEquals(Set.of("c3/85"), left());
    }
}
