/*
 * Handles chat intents from pushes and notifications, and keeps the native queues that
 * ChatChannelHandler drains. Both queues live in the "sodo_meet.chat_quick_reply" preferences:
 * "open" holds one conversation id to open, and "changed" holds a JSON array of changed ids. After
 * each write a ConversationEventTask is posted to the main looper, with 0 for an open request and
 * 1 for a change.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

import supplier.CompatHelper;

import vn.brirobex.meet.MainActivity;

/**
 * Cầu nối tối thiểu xuống Dart.
 */
public abstract class ChatNotifications {
    /**
     * Volatile, so a channel assigned on one thread is seen by the others.
     */
    public static volatile MethodChannel channel;

    /** Serialize mọi truy cập queue native. */
    public static final Object lock = new Object();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Xử lý intent từ push/notification: dọn notification chat và ghi yêu cầu mở conversation. */
    public static void handleIntent(MainActivity activity, Intent intent) {
        // The handled extra marks the intent, so delivering the same push intent again does not
        // repeat the clearing.
        if (intent != null && intent.getStringExtra("google.message_id") != null &&
                !intent.getBooleanExtra("sodo_chat_clear_handled", false)) {
            intent.putExtra("sodo_chat_clear_handled", true);
            if (CompatHelper.isChatSource(intent.getStringExtra("type"), intent.getStringExtra("category"))) {
                NotificationHelper.cancelChatNotifications(activity.getApplicationContext());
            }
        }
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "vn.brirobex.meet.OPEN_CHAT")) return;
        String conversationId = intent.getStringExtra("conversation_id");
        // A missing or empty id ends here without touching the queue.
        if (conversationId == null) conversationId = "";
        if (conversationId.length() == 0) return;
        // Xoá action để deep link không bị xử lý lại.
        intent.setAction(null);
        activity.getApplicationContext().getSharedPreferences("sodo_meet.chat_quick_reply", 0)
                .edit().putString("open", conversationId).apply();
        Context appContext = activity.getApplicationContext();
        NotificationManagerCompat notifications = NotificationManagerCompat.from(appContext);
        // Cancels only this conversation's notifications, which use its id as tag and ids 85 or
        // 86.
        notifications.cancel(conversationId, 85);
        notifications.cancel(conversationId, 86);
        // The extra is true when the tapped notification was built for a direct chat, and then
        // every chat notification is cleared as well.
        if (intent.getBooleanExtra("sodo_chat_message", false)) {
            NotificationHelper.cancelChatNotifications(activity.getApplicationContext());
        }
        mainHandler.post(new ConversationEventTask(conversationId, 0));
    }

    /** Ghi conversation vào queue thay đổi (tối đa 50 mục) rồi báo cho Dart trên main thread. */
    public static void addChangedTag(Context context, String conversationId) {
        try {
            synchronized (lock) {
                SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("sodo_meet.chat_quick_reply", 0);
                ArrayList<String> values = new ArrayList<String>();
                JSONArray old = new JSONArray(preferences.getString("changed", "[]"));
                for (int index = 0; index < old.length(); index++) {
                    values.add(old.getString(index));
                }
                // An id already queued keeps its place, so repeated changes are not duplicated.
                if (!values.contains(conversationId)) {
                    values.add(conversationId);
                }
                // Caps the queue at 50 by dropping the oldest entry: a full queue plus a new id
                // removes the entry at index 0.
                while (values.size() > 50) {
                    values.remove(0);
                }
                preferences.edit().putString("changed", new JSONArray(values).toString()).commit();
            }
            mainHandler.post(new ConversationEventTask(conversationId, 1));
        } catch (Throwable throwable) {
            // Rethrows, e.g. a JSONException from a corrupt stored array, without declaring a
            // checked exception.
            throw sneakyThrow(throwable);
        }
    }

    /** Ném lại exception mà không cần khai báo checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
