// Stand-in for flutter_webrtc's OrientationAwareScreenCapturer: a screen capturer over a media projection, whose private flags tell whether it was stopped or disposed.
package com.cloudwebrtc.webrtc;

public class OrientationAwareScreenCapturer {
    private android.media.projection.MediaProjection mediaProjection;
    private boolean isStopped;
    private boolean isDisposed;

    public void startCapture(android.media.projection.MediaProjection projection) {
        // Only stores the projection; the library's capturer also creates a virtual display, so no
        // frames are produced here.
        mediaProjection = projection;
    }

    public void stopCapture() {
        isStopped = true;
    }

    public void dispose() {
        isDisposed = true;
    }
}
