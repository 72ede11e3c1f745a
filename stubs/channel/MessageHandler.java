// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package channel;

public interface MessageHandler {
    void onMessage(Object message, EventSink reply);
}
