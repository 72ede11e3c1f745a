// Stand-in for the record plugin's PCM stream handler: Dart's listener (sink) gets the chunks of a streamed recording.
package streams;

import io.flutter.plugin.common.EventChannel;

public class BytesHolder implements EventChannel.StreamHandler {
    public volatile EventChannel.EventSink sink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
