// Stand-in for the callkit plugin's event hand-off to Dart.
package com.hiennv.flutter_callkit_incoming;

import java.util.Map;

public final class FlutterCallkitIncomingPlugin {
    /** The plugin's event sink holder. */
    public static final class EventCallbackHandler {
        public ac.h_2 sink;

        public static void a(EventCallbackHandler handler, Map event) {
            if (handler.sink != null) handler.sink.success(event);
        }
    }
}
