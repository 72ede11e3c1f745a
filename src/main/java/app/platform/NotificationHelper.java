/*
 * Builds, posts and cancels chat notifications. buildChatNotification makes the shared base: a
 * high-priority message notification on the "chat_messages" channel whose tap opens MainActivity
 * with the OPEN_CHAT action that ChatNotifications.handleIntent consumes. buildHiddenNotification
 * puts a generic title and text on that base. cancelChatNotifications decides which active
 * notifications count as chat from ids 85 and 86, a marker extra and a stored tag set.
 */
package app.platform;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import vn.brirobex.meet.ChatReplyReceiver;
import vn.brirobex.meet.MainActivity;
import vn.brirobex.meet.R;

public final class NotificationHelper {
    /**
     * Guards reads of the stored tag set in "sodo_meet.chat_system_tags".
     */
    public static final Object lock = new Object();

    public static NotificationCompat.Builder buildChatNotification(Context context, String conversationId, boolean directChat) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chat_messages");
        builder.setSmallIcon(R.drawable.ic_notification);
        // Màu, category và priority của notification.
        builder.setColor(context.getColor(R.color.notification_color));
        builder.setCategory("msg");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        Intent openChatActivity = new Intent(context, MainActivity.class);
        openChatActivity.setAction("vn.brirobex.meet.OPEN_CHAT");
        openChatActivity.putExtra("conversation_id", conversationId);
        // Tells handleIntent whether to clear every chat notification when the chat opens.
        openChatActivity.putExtra("sodo_chat_message", directChat);
        openChatActivity.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        // The request code varies by conversation and by the direct flag (3 or 0), and the reply
        // action uses offset 1; for a hash h that gives h*31+3, h*31 and h*31+1, so the two
        // content intents of one conversation stay distinct. The flags are FLAG_UPDATE_CURRENT and
        // FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                (directChat ? 3 : 0) + conversationId.hashCode() * 31,
                openChatActivity,
                134217728 | 67108864
        );
        builder.setContentIntent(contentIntent);
        if (directChat) {
            // The same marker goes into the notification extras, where cancelChatNotifications
            // reads it for id 85.
            Bundle marker = new Bundle();
            marker.putBoolean("sodo_chat_message", true);
            builder.addExtras(marker);
        }
        return builder;
    }

    public static void cancelChatNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        Set listenerTags;
        synchronized (lock) {
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("sodo_meet.chat_system_tags", 0);
            Set emptyTags = SetsKt.emptySet();
            Set<String> storedTags = preferences.getStringSet("chat", emptyTags);
            // The set is copied under the lock and then scanned outside it; an absent or null set
            // becomes empty.
            listenerTags = CollectionsKt.toSet(storedTags != null ? storedTags : emptyTags);
        }
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            // Id 85 counts as chat only when the marker extra is set, id 86 never does, and any
            // other id counts only on the chat_messages channel with a tag from the stored set.
            boolean chat = notification.getId() == 85
                    ? notification.getNotification().extras.getBoolean("sodo_chat_message", false)
                    : notification.getId() != 86 && (
                    Intrinsics.areEqual(notification.getNotification().getChannelId(), "chat_messages") &&
                            listenerTags.contains(notification.getTag())
            );
            if (chat) {
                manager.cancel(notification.getTag(), notification.getId());
            }
        }
    }

    public static Notification buildHiddenNotification(Context context, String conversationId, int text, boolean directChat) {
        NotificationCompat.Builder builder = buildChatNotification(context, conversationId, directChat);
        builder.setContentTitle(context.getString(R.string.app_lock_hidden_title));
        builder.setContentText(context.getString(text));
        // Visibility private.
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        Notification notification = builder.build();
        return notification;
    }

    public static void postNotification(Context context, String tag, int id, Notification notification) {
        try {
            NotificationManagerCompat.from(context)
                    .notify(tag, id, notification);
        } catch (SecurityException ignored) {
        }
    }

    /** Action trả lời nhanh kèm RemoteInput, gửi tới {@link ChatReplyReceiver}. */
    public static NotificationCompat.Action buildReplyAction(Context context, String conversationId, String messageId) {
        Intent intent = new Intent(context, ChatReplyReceiver.class);
        intent.setAction("vn.brirobex.meet.CHAT_REPLY");
        intent.putExtra("conversation_id", conversationId);
        intent.putExtra("message_id", messageId);
        // FLAG_UPDATE_CURRENT, with FLAG_MUTABLE added on SDK 31 and later so the system can write
        // the typed reply into the intent.
        int pendingFlags = 134217728;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingFlags = 134217728 | 33554432;
        }

        PendingIntent replyIntent = PendingIntent.getBroadcast(
                context,
                1 + conversationId.hashCode() * 31,
                intent,
                pendingFlags
        );

        HashSet hashSet = new HashSet();
        Bundle bundle = new Bundle();

        // The typed text comes back under ChatReplyReceiver.KEY_TEXT_REPLY.
        RemoteInput remote = new RemoteInput(ChatReplyReceiver.KEY_TEXT_REPLY, context.getString(R.string.chat_reply_hint), bundle, hashSet);

        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(
                R.drawable.ic_notification,
                context.getString(R.string.chat_reply_action),
                replyIntent);
        actionBuilder.addRemoteInput(remote);
        actionBuilder.setAllowGeneratedReplies(true);
        actionBuilder.setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY);
        // setShowsUserInterface(false) marks the reply as handled without opening a screen.
        actionBuilder.setShowsUserInterface(false);

        return actionBuilder.build();
    }

    /** A quick reply went out: the conversation's notification and any earlier failure notice are cleared. */
    public static void onReplySent(Context context, String conversationId) {
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        // The tag is the conversation id, the same tag/id pairs that handleIntent cancels.
        notifications.cancel(conversationId, 85);
        notifications.cancel(conversationId, 86);
    }
}
