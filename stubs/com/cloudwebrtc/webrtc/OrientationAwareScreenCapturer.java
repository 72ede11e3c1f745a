// Stand-in for flutter_webrtc's OrientationAwareScreenCapturer: a screen capturer whose private flags tell whether it was stopped or disposed.
package com.cloudwebrtc.webrtc;

public class OrientationAwareScreenCapturer {
    private boolean isStopped;
    private boolean isDisposed;

    public void stopCapture() {
        isStopped = true;
    }

    public void dispose() {
        isDisposed = true;
    }
}
