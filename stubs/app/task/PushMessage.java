// Stand-in for Firebase Messaging's RemoteMessage: the FCM broadcast's extras (bundle).
package app.task;

import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class PushMessage {
    public final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    /** The notification's title and body, or null for a data-only message. */
    public Map<String, String> getNotification() {
        if (!"1".equals(bundle.getString("gcm.n.e"))) return null;
        // Only the title and body are kept, while Firebase's RemoteMessage.Notification also
        // carries the icon, image, channel and other fields.
        Map<String, String> notification = new HashMap<>();
        notification.put("title", bundle.getString("gcm.n.title"));
        notification.put("body", bundle.getString("gcm.n.body"));
        return notification;
    }

    /** The sender's key-value pairs: every extra that FCM itself didn't add. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("message_type")
                    || key.equals("collapse_key")) continue;
            Object value = bundle.get(key);
            if (value instanceof String) data.put(key, (String) value);
        }
        return data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }
}
