// Stand-in for flutter_webrtc's EglUtils: the root EGL context the plugin's video shares.
package com.cloudwebrtc.webrtc.utils;

import org.webrtc.EglBase;

public final class EglUtils {
    private static final EglBase.Context ROOT = new EglBase.Context() {
    };

    public static EglBase.Context getRootEglBaseContext() {
        return ROOT;
    }
}
