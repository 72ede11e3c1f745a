/*
 * Checks the quick reply and mark read actions of chat notifications against a LocalApi server
 * configured on the activity. Before each test, the access token T is written through the secure
 * storage channel and a notification is posted for conversation c1 under id 85; after each test,
 * the server is closed. tap sends the action broadcast with the conversation and message ids, plus
 * the typed reply when one is given. It then waits on the main looper, the receiver's executor and
 * the looper again, so that server calls and notification changes have all happened before the
 * asserts.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatReplyReceiverTest {
    private MainActivity activity;
    private Context context;
    private LocalApi api;
    private NotificationManager manager;

    @Before
    public void signedIn() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        context = activity.getApplicationContext();
        manager = context.getSystemService(NotificationManager.class);
        api = new LocalApi();
        api.configure(activity);
        // The receiver's requests must carry this token; the mark read test checks for it as
        // Bearer T.
        Dart.call(activity, "plugins.it_nomads.com/flutter_secure_storage", "write", Map.of("key", "auth.access_token", "value", "T"));
        // The conversation's notification, as a push posted it.
        manager.notify("c1", 85, new Notification.Builder(context, "chat_messages").setSmallIcon(R.drawable.ic_notification).build());
    }

    @After
    public void stop() {
        api.close();
    }

    /** The host delivers the notification action's broadcast; the receiver's work ends on its executor. */
    private void tap(String action, String replyText) throws Exception {
        Intent intent = new Intent(context, ChatReplyReceiver.class).setAction(action)
                .putExtra("conversation_id", "c1").putExtra("message_id", "m7");
        if (replyText != null) {
            Bundle typed = new Bundle();
            typed.putCharSequence(ChatReplyReceiver.KEY_TEXT_REPLY, replyText);
            // Attaching the text as RemoteInput results makes the intent look like one sent by a
            // notification's reply action.
            RemoteInput.addResultsToIntent(new RemoteInput[] {new RemoteInput.Builder(ChatReplyReceiver.KEY_TEXT_REPLY).build()}, intent, typed);
        }
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting on an empty task queued after the receiver's work lets that work finish first.
        // The second idle then runs whatever it posted to the main looper.
        ChatReplyReceiver.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted(int id) {
        return shadowOf(manager).getNotification("c1", id);
    }

    @Test
    public void aQuickReplyReachesTheServerAndClearsTheConversationsNotices() throws Exception {
        // A 201 reply with data.id m8 makes the send succeed, and the read call that follows uses
        // m8 as message_id.
        api.reply(201, "{\"data\":{\"id\":\"m8\"}}");
        tap("vn.brirobex.meet.CHAT_REPLY", " OK ");

        assertEquals(List.of("/api/conversations/c1/messages", "/api/conversations/c1/read"), api.paths());
        LocalApi.Request sent = api.requests.get(0);
        // The reply text is trimmed and sent as type text, with a client_msg_id of 36 characters.
        assertEquals("OK", sent.body.getString("content"));
        assertEquals("text", sent.body.getString("type"));
        assertEquals(36, sent.body.getString("client_msg_id").length());
        // The conversation is read up to the reply the server stored.
        assertEquals("m8", api.requests.get(1).body.getString("message_id"));
        // After a successful reply, the c1 notification is cancelled and c1 is queued for
        // takeChanges.
        assertNull(posted(85));
        assertEquals(List.of("c1"), Dart.call(activity, "vn.brirobex.meet/chat", "takeChanges", null));
    }

    @Test
    public void aFailedReplyPostsTheReplyFailedNoticeWithAReplyAction() throws Exception {
        // A 500 reply fails the send: no read call follows, the original notice stays, and a
        // separate notice under id 86 appears in the chat_messages channel with its own reply
        // action.
        api.reply(500, "{}");
        tap("vn.brirobex.meet.CHAT_REPLY", "OK");

        assertEquals(1, api.requests.size());
        Notification failed = posted(86);
        assertEquals(context.getString(R.string.chat_reply_failed), failed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(context.getString(R.string.chat_reply_failed_hint), failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("vn.brirobex.meet.CHAT_REPLY", shadowOf(failed.actions[0].actionIntent).getSavedIntent().getAction());
        assertNotNull(manager.getNotificationChannel("chat_messages"));
        assertNotNull(posted(85));

        // A later reply that goes through clears the notice; an empty reply sends nothing.
        tap("vn.brirobex.meet.CHAT_REPLY", "again");
        assertNull(posted(86));
        tap("vn.brirobex.meet.CHAT_REPLY", "  ");
        // The whitespace-only reply adds no request. The count stays at three: the failed send,
        // plus the send and read call of the reply that went through.
        assertEquals(3, api.requests.size());
    }

    @Test
    public void markReadTellsTheServerAndQueuesTheConversation() throws Exception {
        // Mark read sends only the read call, with the tapped message id m7 and the stored token
        // in a Bearer header.
        tap("vn.brirobex.meet.CHAT_MARK_READ", null);

        assertEquals(List.of("/api/conversations/c1/read"), api.paths());
        assertEquals("m7", api.requests.get(0).body.getString("message_id"));
        assertEquals("Bearer T", api.requests.get(0).header("Authorization"));
        assertNull(posted(85));
        assertEquals(List.of("c1"), Dart.call(activity, "vn.brirobex.meet/chat", "takeChanges", null));
        // takeChanges drains the queue, so a second call returns an empty list.
        assertEquals(List.of(), Dart.call(activity, "vn.brirobex.meet/chat", "takeChanges", null));

        // When the server refuses, the notification stays; the conversation is still queued for Dart to refresh.
        manager.notify("c1", 85, new Notification.Builder(context, "chat_messages").setSmallIcon(R.drawable.ic_notification).build());
        api.reply(403, "{}");
        tap("vn.brirobex.meet.CHAT_MARK_READ", null);
        assertNotNull(posted(85));
        assertEquals(List.of("c1"), Dart.call(activity, "vn.brirobex.meet/chat", "takeChanges", null));
    }
}
