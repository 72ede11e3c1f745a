/*
 * Runs one of two deferred jobs, chosen by kind at construction. Kind 0 reports an error code,
 * message and details to the MethodChannel.Result held in the handler's b field. Any other kind
 * posts the reply text as a new message to the conversation through AppServices.postWithRefresh. A
 * failure is logged and, when notifications are allowed, shown as a notification that carries a
 * reply action. A success updates the chat notification and passes the server's message id on to
 * ChatReplyReceiver.processSentMessage.
 */
package app.audio;

import io.flutter.plugin.common.MethodChannel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.core.AppServices;

import app.platform.ApiResult;
import app.platform.ChatNotifications;
import app.platform.NotificationHelper;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

import kotlin.Unit;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import vn.brirobex.meet.ChatReplyReceiver;
import vn.brirobex.meet.R;

public final class ChatReplyTask implements Function0 {
    // 0: forward an error, otherwise: send a chat reply
    public final int kind;
    public final Object context;
    public final Object extra;
    public final String conversationId;
    public final String messageText;

    /**
     * Error form: conversationId holds the error code, messageText the message and extra the
     * details, so here the field names do not match their contents.
     */
    public ChatReplyTask(jc.b_2 handler, String code, String message, Object details) {
        this.kind = 0;
        this.context = handler;
        this.conversationId = code;
        this.messageText = message;
        this.extra = details;
    }

    /**
     * Reply form: extra holds the reply text, and messageText is both the value given to the reply
     * action on failure and the fallback id when the server returns none.
     */
    public ChatReplyTask(ChatReplyReceiver receiver, Context context, String conversationId, String messageText,
            String text) {
        this.kind = 1;
        this.context = context;
        this.conversationId = conversationId;
        this.messageText = messageText;
        this.extra = text;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Object param = this.extra;
            String message = this.messageText;
            String conversationId = this.conversationId;
            Object target = this.context;
            switch (this.kind) {
                case 0:
                    ((MethodChannel.Result) ((jc.b_2) target).b).error(conversationId, message, param);
                    return unit;
                default:
                    {
                        Context context = (Context) target;
                        String text = (String) param;
                        ExecutorService executor = ChatReplyReceiver.executor;
                        AppServices client = new AppServices(context, 8);
                        // A new random client_msg_id is made on every invoke, so running the same
                        // task twice sends two distinct ids.
                        JSONObject body = new JSONObject().put("client_msg_id", UUID.randomUUID().toString())
                                .put("type", "text").put("content", text);
                        // Uri.encode escapes the id so it stays one path segment, e.g. "a/b"
                        // becomes /conversations/a%2Fb/messages.
                        String path = "/conversations/" + Uri.encode(conversationId) + "/messages";
                        body.getClass();
                        ApiResult result = client.postWithRefresh(path, body);
                        if (!result.isSuccess()) {
                            Log.w("ChatReply", "g\u1eedi l\u1ed7i: ".concat(result.reason));
                            // Nothing is shown when the user has turned notifications off; the
                            // failure is then only logged.
                            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                NotificationManager manager = context.getSystemService(NotificationManager.class);
                                // The channel is created only if absent, with importance 4
                                // (IMPORTANCE_HIGH), so repeated failures reuse it.
                                if (manager != null
                                        && manager.getNotificationChannel("chat_messages") == null) {
                                    NotificationChannel channel = new NotificationChannel("chat_messages",
                                            context.getString(R.string.chat_messages_channel), 4);
                                    channel.setDescription(context.getString(R.string.chat_messages_channel_description));
                                    channel.enableVibration(true);
                                    channel.setShowBadge(true);
                                    manager.createNotificationChannel(channel);
                                }
                                NotificationCompat.Builder builder = NotificationHelper.buildChatNotification(context, conversationId, false);
                                builder.setContentTitle(context.getString(R.string.chat_reply_failed));
                                builder.setContentText(context.getString(R.string.chat_reply_failed_hint));
                                // Adds a reply action built from conversationId and messageText to
                                // the failure notification.
                                builder.addAction(NotificationHelper.buildReplyAction(context, conversationId, message));
                                Notification notification = builder.build();
                                notification.getClass();
                                NotificationHelper.postNotification(context, conversationId, 86, notification);
                            }
                        } else {
                            NotificationHelper.onReplySent(context, conversationId);
                            JSONObject response = result.json;
                            JSONObject data;
                            String sentId;
                            // optString yields "" when data has no id, and the null branch covers
                            // a missing body or data object; both end up as "" below.
                            if (response != null && (data = response.optJSONObject("data")) != null) {
                                sentId = data.optString("id");
                            } else {
                                sentId = null;
                            }
                            if (sentId == null) {
                                sentId = "";
                            }
                            // Prefer the id returned by the server
                            if (sentId.length() != 0) {
                                message = sentId;
                            }
                            // E.g. data {"id":"m42"} makes message "m42"; with no id it stays
                            // messageText, and if that is empty too, processSentMessage is
                            // skipped.
                            if (message.length() > 0) {
                                ChatReplyReceiver.processSentMessage(context, client, conversationId, message);
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // The original throwable reaches the caller unwrapped, such as the checked
            // JSONException that JSONObject.put declares.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
