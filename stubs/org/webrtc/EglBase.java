// Stand-in for WebRTC's EglBase: no EGL runs here.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    void release();
}
