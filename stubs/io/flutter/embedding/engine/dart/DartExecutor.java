// Stand-in for the Flutter engine's messenger: routes messages by channel name between native handlers and the Dart side, which a test or the launcher plays.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;

public final class DartExecutor {
    public final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();
    /** What native code sent to Dart, in order, as {channel, message}. */
    public final ArrayList<Object[]> sentToDart = new ArrayList<>();

    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Native to Dart. No Dart listener answers here, so a callback gets the empty reply. */
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        sentToDart.add(new Object[]{channel, message});
        if (callback != null) callback.reply(null);
    }

    /** Dart to native: a channel with no handler gets the empty reply, as in Flutter. */
    public void dispatch(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception e) {
            // A checked exception a handler let through: logged, and the caller gets the empty reply.
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            reply.reply(null);
        }
    }
}
