// Stand-in for video_player's QueuingEventSink: events wait in B until Dart listens, then drain() hands them to the sink in order.
package common;

import java.util.ArrayList;

import app.media.ErrorEvent;
import io.flutter.plugin.common.EventChannel;

public final class EventQueue {
    public final ArrayList<Object> B = new ArrayList<>();
    public EventChannel.EventSink sink;

    public EventQueue(int kind) {
    }

    public void drain() {
        if (sink == null) return;
        for (Object event : B) {
            // Unlike video_player's QueuingEventSink, this drain has no end-of-stream case.
            if (event instanceof ErrorEvent) {
                ErrorEvent error = (ErrorEvent) event;
                sink.error(error.code, error.message, error.details);
            } else {
                sink.success(event);
            }
        }
        B.clear();
    }
}
