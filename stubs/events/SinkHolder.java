// Stand-in for a Flutter plugin's holder of its current event sink.
package events;

import io.flutter.plugin.common.EventChannel;

public final class SinkHolder {
    public EventChannel.EventSink sink;
}
