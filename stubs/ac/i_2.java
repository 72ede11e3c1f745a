// Stand-in for Flutter's EventChannel.EventSink: events, errors and the end of the stream, sent to Dart.
package ac;

public interface i_2 {
    void success(Object event);

    void error(String code, String message, Object details);

    void endOfStream();
}
