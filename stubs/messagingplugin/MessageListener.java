// Stand-in for firebase_messaging's message store: the notification messages received, by id.
package messagingplugin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.task.PushMessage;

public final class MessageListener {
    private static final MessageListener INSTANCE = new MessageListener();
    /**
     * Held only in memory, unlike firebase_messaging's SharedPreferences store.
     */
    public final Map<String, PushMessage> messages = Collections.synchronizedMap(new LinkedHashMap<>());

    public static MessageListener getInstance() {
        return INSTANCE;
    }

    public void postMessage(PushMessage message) {
        messages.put(message.getMessageId(), message);
    }
}
