// Stand-in for Flutter's BasicMessageChannel.Reply.
package channel;

public interface EventSink {
    void reply(Object reply);
}
