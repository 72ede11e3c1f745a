// Stand-in for the callkit plugin's event hand-off to Dart.
package com.hiennv.flutter_callkit_incoming;

import java.util.Map;
import io.flutter.plugin.common.EventChannel;

public final class FlutterCallkitIncomingPlugin {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public EventCallbackHandler handler;

        /** Sends a call event, given as a Bundle, to Dart. */
        public void a(android.os.Bundle data) {
            java.util.Map<String, Object> event = new java.util.HashMap<>();
            for (String key : data.keySet()) event.put(key, data.get(key));
            if (handler != null) EventCallbackHandler.a(handler, event);
        }
    }

    /** The plugin's event sink holder. */
    public static final class EventCallbackHandler {
        public EventChannel.EventSink sink;

        public static void a(EventCallbackHandler handler, Map event) {
            if (handler.sink != null) handler.sink.success(event);
        }
    }
}
