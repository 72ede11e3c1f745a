// Stand-in for Flutter's EventChannel.EventSink.
package ac;

public interface h_2 {
    void success(Object event);
}
