// Stand-in for Flutter's EventChannel.EventSink: events (h_2), errors and the end of the stream, sent to Dart.
package ac;

public interface i_2 extends h_2 {
    void error(String code, String message, Object details);

    void endOfStream();
}
