// Stand-in for firebase_messaging's live message: hands a foreground message to the attached plugin on the main thread.
package messagingplugin;

import android.os.Handler;
import android.os.Looper;

import app.task.PushMessage;

public final class ForegroundDispatcher {
    public static ForegroundDispatcher instance;
    public MessagingPluginHandler plugin;

    public void dispatch(PushMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (plugin != null) plugin.onMessage(message);
        });
    }
}
