// Stand-in for pigeon's PigeonEventSink: the typed sink over Flutter's event sink.
package widget;

import io.flutter.plugin.common.EventChannel;

public final class SinkWrapper implements EventChannel.EventSink {
    public final EventChannel.EventSink sink;

    public SinkWrapper(EventChannel.EventSink sink) {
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
