/*
 * Answers three Dart method calls: draining the stored queue of changed conversation ids, taking
 * the pending open-chat request, and clearing chat notifications. Both queue reads happen under
 * ChatNotifications.lock, the same lock addChangedTag holds while writing, so an id cannot be
 * added between the read and the removal and be lost. As an OnCompleteListener it also turns a
 * Boolean task result into one flag, which it passes both to a builder and to the PublishCallback
 * attached to the next task.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;

import app.task.PublishCallback;

/**
 * Channel nhỏ giữa Android native và phía Dart của Chat: lấy queue conversation thay đổi,
 * lấy yêu cầu mở conversation và dọn system notification.
 */
public final class ChatChannelHandler implements MethodChannel.MethodCallHandler, OnCompleteListener {
    public final Context context;

    public ChatChannelHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall method, MethodChannel.Result result) throws JSONException {
        Context context = this.context;
        String name = method.method;

        // Dispatch switches on the string hash first, and each case still checks equals, so a
        // different name with the same hash falls through to notImplemented.
        switch (name.hashCode()) {
            case -1960185796:
                if (name.equals("takeChanges")) {
                    // Lấy nguyên tử toàn bộ conversation có thay đổi rồi xoá queue.
                    ArrayList<String> changes;
                    synchronized (ChatNotifications.lock) {
                        SharedPreferences preferences = context.getApplicationContext()
                                .getSharedPreferences("sodo_meet.chat_quick_reply", 0);
                        // A missing key reads as "[]", so an empty queue returns an empty list,
                        // never null.
                        JSONArray array = new JSONArray(preferences.getString("changed", "[]"));
                        // commit() writes synchronously, so the removal is stored before the lock
                        // is released.
                        preferences.edit().remove("changed").commit();
                        changes = new ArrayList<String>();
                        for (int index = 0; index < array.length(); index++) {
                            changes.add(array.getString(index));
                        }
                    }
                    result.success(changes);
                    return;
                }
                break;
            case -1622358562:
                if (name.equals("takeOpenRequest")) {
                    // Lấy nguyên tử yêu cầu mở chat rồi xoá queue.
                    String conversationId;
                    synchronized (ChatNotifications.lock) {
                        SharedPreferences preferences = context.getApplicationContext()
                                .getSharedPreferences("sodo_meet.chat_quick_reply", 0);
                        // Null when no request is stored, and Dart then receives null.
                        conversationId = preferences.getString("open", null);
                        preferences.edit().remove("open").commit();
                    }
                    result.success(conversationId);
                    return;
                }
                break;
            case -814895709:
                if (name.equals("clearChatNotifications")) {
                    NotificationHelper.cancelChatNotifications(context);
                    result.success(null);
                    return;
                }
                break;
            default:
                break;
        }
        result.notImplemented();
    }

    @Override
    public void onComplete(Task task) {
        // True only when the task succeeded and its result is exactly Boolean.TRUE; a failed task
        // or a null or false result gives false.
        boolean mayPost = task.isSuccessful() && Intrinsics.areEqual(task.getResult(), Boolean.TRUE);

        n8.b_2 builder = new n8.b_2();
        byte mask = (byte) ((byte) (builder.c | 1) | 2);
        builder.b = false;
        builder.a = mayPost;
        builder.c = (byte) ((byte) (mask | 4) | 1);
        n8.c_2 config = builder.a();

        new r8.a_2(this.context)
                .a(config)
                .addOnCompleteListener(
                        new PublishCallback(mayPost, this.context)
                );
    }
}
