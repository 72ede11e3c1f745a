// Stand-in for flutter_webrtc's AnyThreadResult: a Flutter result answered on the main thread.
package com.cloudwebrtc.webrtc.utils;

public final class AnyThreadResult {
    public final ac.s_2 b;

    public AnyThreadResult(ac.s_2 result) {
        this.b = result;
    }

    public static void b(AnyThreadResult owner, Object value) {
        owner.b.success(value);
    }
}
