// Stand-in for flutter_webrtc's AnyThreadSink: a Flutter event sink fed on the main thread.
package com.cloudwebrtc.webrtc.utils;

import io.flutter.plugin.common.EventChannel;

public final class AnyThreadSink {
    public final EventChannel.EventSink sink;

    public AnyThreadSink(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    public static void a(AnyThreadSink owner, Object event) {
        owner.sink.success(event);
    }
}
