// Stand-in for WebRTC's EglBase14Impl: no EGL runs here.
package org.webrtc;

public class EglBase14Impl {
    public static class EglConnection {
        /** A connection lambda body; with no EGL context there is nothing to release. */
        public static void b() {
        }
    }
}
