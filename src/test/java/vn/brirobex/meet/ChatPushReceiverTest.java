/*
 * Sends FCM data broadcasts to the app and checks the notifications the receiver posts, always
 * under id 85 and under a tag chosen per message type. The importance helper sets the process
 * importance that the receiver reads, and the Before method puts the app in the background,
 * because foreground pushes post nothing. push adds extras as key/value pairs and drains the main
 * looper, so posting has finished before a test reads the NotificationManager. The tests also
 * cover chat message history, hidden content under the app lock, and the stored tags of system
 * notifications from chat sources.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChatPushReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /** Pushes arrive with the app in the background unless a test says otherwise. */
    @Before
    public void appInBackground() {
        importance(context, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    }

    /** Sets how important the app's process is, as the receiver reads it. */
    public static void importance(Context context, int importance) {
        // A single process entry for this package and pid replaces the list the shadow
        // ActivityManager held, so the last call decides the importance.
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null);
        self.importance = importance;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(self));
    }

    /** Delivers an FCM broadcast with the given extras, as the host does. */
    private void push(String... extras) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName());
        // Extras are read as key, value pairs: even indexes are keys and odd indexes are their
        // values.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted(String tag) {
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            // Only the notification with id 85 under the given tag counts. If none exists, the
            // test fails here instead of receiving null.
            if (n.getTag().equals(tag) && n.getId() == 85) return n.getNotification();
        }
        throw new AssertionError("nothing posted under " + tag);
    }

    private static String texts(Notification n) {
        // Joins title, text and category with slashes, so one string comparison checks all three.
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " / " + n.category;
    }

    private static String openedConversation(Notification n) {
        // Reads the conversation id that tapping would open from the saved intent behind the
        // content PendingIntent.
        return shadowOf(n.contentIntent).getSavedIntent().getStringExtra("conversation_id");
    }

    @Test
    public void channelAppointmentAndWebinarPushesPostTheirNotices() {
        // Each type posts under its own tag: channel pushes under channel: plus the channel id,
        // appointment reminders under appointment:, the id and :reminder, and webinar pushes under
        // the webinar id. They open channel:42, conversation c1, and a bar-joined webinar:started
        // string respectively.
        push("type", "channel.message", "channel_id", "42", "message_id", "m1", "body", "Hi");
        push("type", "appointment.reminder", "appointment_id", "a1", "conversation_id", "c1");
        push("type", "webinar.started", "webinar_id", "w1", "join_code", "J", "status", "live");

        Notification channel = posted("channel:42");
        assertEquals("Ứng dụng Chat / Hi / msg", texts(channel));
        assertEquals("channel:42", openedConversation(channel));
        Notification appointment = posted("appointment:a1:reminder");
        assertEquals("Sắp đến giờ hẹn xem nhà / Mở để xem chi tiết lịch hẹn / reminder", texts(appointment));
        assertEquals("Mở để xem chi tiết lịch hẹn", appointment.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("c1", openedConversation(appointment));
        Notification webinar = posted("w1");
        assertEquals("Cuộc họp đã bắt đầu / Chạm để tham gia / event", texts(webinar));
        assertEquals("webinar:started|w1|J|live", openedConversation(webinar));
    }

    @Test
    public void chatMessagesKeepTheConversationHistory() {
        push("type", "message.new", "conversation_id", "c1", "message_id", "m1", "sender_name", "An", "body", "Xin chào", "badge", "3");

        Notification first = posted("c1");
        assertEquals("An / Xin chào / msg", texts(first));
        // Expects two actions, the first holding a reply input keyed by
        // ChatReplyReceiver.KEY_TEXT_REPLY, plus a badge broadcast carrying the pushed count of 3.
        assertEquals(2, first.actions.length);
        assertEquals(ChatReplyReceiver.KEY_TEXT_REPLY, first.actions[0].getRemoteInputs()[0].getResultKey());
        assertTrue(first.extras.getBoolean("sodo_chat_message"));
        Intent badge = shadowOf(context).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).findFirst().get();
        assertEquals(3, badge.getIntExtra("badge_count", -1));

        // Messages 2 to 26 bring the total to 26. The notice keeps only the latest 25, so the
        // first message is dropped, tin 2 comes first, and number shows 25.
        for (int i = 2; i <= 26; i++) push("type", "message.new", "conversation_id", "c1", "sender_name", "An", "body", "tin " + i);
        Parcelable[] messages = posted("c1").extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        assertEquals(25, messages.length);
        assertEquals("tin 2", ((android.os.Bundle) messages[0]).getCharSequence("text").toString());
        assertEquals(25, posted("c1").number);
    }

    @Test
    public void appLockHidesTheContent() {
        // With the lock enabled and content hiding on, the notice shows generic text instead of
        // the sender and body, and its visibility is VISIBILITY_PRIVATE.
        context.getSharedPreferences("sodo_meet.app_lock", 0).edit().putBoolean("enabled", true).putBoolean("hide_notification_content", true).commit();
        push("type", "message.new", "conversation_id", "c1", "sender_name", "An", "body", "Xin chào");

        Notification hidden = posted("c1");
        assertEquals("Tin nhắn mới / Bạn có tin nhắn mới / msg", texts(hidden));
        assertEquals(Notification.VISIBILITY_PRIVATE, hidden.visibility);
    }

    @Test
    public void pushesPostNothingWithoutTheirIdOrInTheForeground() {
        // A message push without conversation_id and a channel push without channel_id post
        // nothing. In the foreground, even a complete chat push posts nothing.
        push("type", "message.new", "sender_name", "An", "body", "no conversation");
        push("type", "channel.message", "body", "no channel");
        assertEquals(0, manager.getActiveNotifications().length);

        importance(context, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        push("type", "message.new", "conversation_id", "c1", "body", "Dart shows it");
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void systemNotificationTagsOfChatSourcesAreKept() {
        // A system notification's tag is kept when the push has a chat type or category chat. A
        // later push with the same tag and another type removes that tag.
        push("gcm.n.tag", "t1", "type", "message.new", "gcm.n.title", "Chat");
        push("gcm.n.tag", "t2", "category", "chat");
        assertEquals(Set.of("t1", "t2"), tags());
        push("gcm.n.tag", "t1", "type", "other");
        assertEquals(Set.of("t2"), tags());
        // All 200 distinct tags are kept, so no cap applies up to that count, and none of these
        // pushes posts a notice.
        for (int i = 0; i < 200; i++) push("gcm.n.tag", "x" + i, "type", "chat");
        assertEquals(200, tags().size());
        assertEquals(0, manager.getActiveNotifications().length);
    }

    private Set<String> tags() {
        return context.getSharedPreferences("sodo_meet.chat_system_tags", 0).getStringSet("chat", Set.of());
    }
}
