// Stand-in for Flutter's BasicMessageChannel.Reply: d(reply) takes Dart's answer to a message.
package ac;

public interface c_2 {
    void d(Object reply);
}
