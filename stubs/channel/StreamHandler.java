// Stand-in for Flutter's EventChannel.StreamHandler: Dart starts and stops listening.
package channel;

public interface StreamHandler {
    void onListen(Object arguments, ac.i_2 events);

    void onCancel(Object arguments);
}
