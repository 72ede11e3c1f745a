/*
 * Handles the two chat notification actions. onReceive checks the intent, builds a ChatReplyTask
 * or an ActionRunner, and runs it on one background thread while goAsync keeps the broadcast open.
 * markConversationRead posts the read marker and removes the notification on success.
 * processSentMessage chains that call with ChatNotifications.addChangedTag.
 */
package vn.brirobex.meet;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.audio.ChatReplyTask;
import app.core.AppServices;
import app.platform.ApiResult;
import app.platform.ChatNotifications;
import app.recording.ActionRunner;

/** Quick reply (CHAT_REPLY) and mark read (CHAT_MARK_READ) from a chat notification. */
public class ChatReplyReceiver extends BroadcastReceiver {
    /** The RemoteInput key the reply text comes back under (NotificationHelper.buildReplyAction). */
    public static final String KEY_TEXT_REPLY = "chat_reply_text";
    /** The chat API calls run here, one at a time, off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onReceive(Context context, Intent intent) {
        String conversationId = intent.getStringExtra("conversation_id");
        String messageId = intent.getStringExtra("message_id");
        // Missing conversation ids and unknown actions return before goAsync, so no pending result
        // is ever left open.
        if (conversationId == null || conversationId.isEmpty()) return;
        // A missing message id is sent as empty rather than ending the handling.
        if (messageId == null) messageId = "";
        Context app = context.getApplicationContext();
        kotlin.jvm.functions.Function0 task;
        if ("vn.brirobex.meet.CHAT_REPLY".equals(intent.getAction())) {
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            CharSequence text = results != null ? results.getCharSequence(KEY_TEXT_REPLY) : null;
            // Replies that are blank or only whitespace are dropped, and kept text is trimmed
            // before it is sent.
            if (text == null || text.toString().trim().isEmpty()) return;
            task = new ChatReplyTask(this, app, conversationId, messageId, text.toString().trim());
        } else if ("vn.brirobex.meet.CHAT_MARK_READ".equals(intent.getAction())) {
            task = new ActionRunner(this, app, conversationId, messageId);
        } else {
            return;
        }
        PendingResult pending = goAsync();
        // A single shared thread runs the tasks in arrival order, so two replies are sent in the
        // order they came.
        executor.execute(() -> {
            try {
                task.invoke();
            } catch (Exception e) {
                Log.w("ChatReply", "lỗi: " + e);
            } finally {
                // finish runs even when the task throws, releasing the broadcast that goAsync held
                // open.
                pending.finish();
            }
        });
    }

    /** Tells the server the conversation is read up to the message; on success its notification goes away. */
    public static void markConversationRead(Context context, AppServices client, String conversationId, String messageId) {
        try {
            // The conversation id is URI-encoded so characters such as / cannot change the request
            // path.
            ApiResult result = client.postWithRefresh("/conversations/" + Uri.encode(conversationId) + "/read",
                    new JSONObject().put("message_id", messageId));
            if (!result.isSuccess()) {
                Log.w("ChatReply", "đánh dấu đã đọc lỗi: " + result.reason);
                return;
            }
            // Cancelling needs the same tag and id the notification was posted with, here the
            // conversation id as tag and 85 as id.
            NotificationManagerCompat.from(context).cancel(conversationId, 85);
        } catch (org.json.JSONException e) {
            Log.w("ChatReply", "đánh dấu đã đọc lỗi: " + e);
        }
    }

    /** The reply just sent is the newest message: the conversation is read up to it, and Dart refreshes it. */
    public static void processSentMessage(Context context, AppServices client, String conversationId, String messageId) {
        markConversationRead(context, client, conversationId, messageId);
        // This runs even when marking read failed, because markConversationRead only logs its
        // failures.
        ChatNotifications.addChangedTag(context, conversationId);
    }
}
