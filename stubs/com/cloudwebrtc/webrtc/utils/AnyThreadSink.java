// Stand-in for flutter_webrtc's AnyThreadSink: a Flutter event sink fed on the main thread.
package com.cloudwebrtc.webrtc.utils;

public final class AnyThreadSink {
    public final ac.h_2 sink;

    public AnyThreadSink(ac.h_2 sink) {
        this.sink = sink;
    }

    public static void a(AnyThreadSink owner, Object event) {
        owner.sink.success(event);
    }
}
