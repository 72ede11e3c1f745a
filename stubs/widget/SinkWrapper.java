// Stand-in for pigeon's PigeonEventSink: the typed sink over Flutter's event sink.
package widget;

public final class SinkWrapper implements ac.i_2 {
    public final ac.i_2 sink;

    public SinkWrapper(ac.i_2 sink) {
        this.sink = sink;
    }

    @Override
    public void success(Object event) {
        sink.success(event);
    }

    @Override
    public void error(String code, String message, Object details) {
        sink.error(code, message, details);
    }

    @Override
    public void endOfStream() {
        sink.endOfStream();
    }
}
