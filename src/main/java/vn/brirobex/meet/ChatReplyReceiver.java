package vn.brirobex.meet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Quick reply (CHAT_REPLY) and mark read (CHAT_MARK_READ) from a chat notification. */
public class ChatReplyReceiver extends BroadcastReceiver {
    /** The RemoteInput key the reply text comes back under (NotificationHelper.buildReplyAction). */
    public static final String KEY_TEXT_REPLY = "chat_reply_text";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
