// Stand-in for flutter_webrtc's AnyThreadResult: a Flutter result answered on the main thread.
package com.cloudwebrtc.webrtc.utils;

import io.flutter.plugin.common.MethodChannel;

public final class AnyThreadResult {
    public final MethodChannel.Result b;

    public AnyThreadResult(MethodChannel.Result result) {
        this.b = result;
    }

    public static void b(AnyThreadResult owner, Object value) {
        owner.b.success(value);
    }
}
