// Stand-in for Flutter's BasicMessageChannel, for its handler and reply types (the channel itself is a role of app.task.CallbackHost).
package io.flutter.plugin.common;

/**
 * Unlike Flutter's, this class cannot send messages.
 */
public final class BasicMessageChannel {
    /** Handles a decoded message from Dart. */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /** Takes the answer to a message. */
    public interface Reply {
        void reply(Object reply);
    }
}
