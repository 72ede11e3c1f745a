// Stand-in for WebRTC's EglBase10Impl: no EGL runs here.
package org.webrtc;

public class EglBase10Impl {
    public static class EglConnection {
        /** A connection lambda body; with no EGL context there is nothing to release. */
        public static void a() {
        }
    }
}
