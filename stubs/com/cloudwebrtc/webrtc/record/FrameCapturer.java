// Stand-in for flutter_webrtc's FrameCapturer: a one-frame sink on a track, detached once it has its frame.
package com.cloudwebrtc.webrtc.record;

public class FrameCapturer {
    public boolean attached = true;

    /** The lambda that detaches the capturer from its track. */
    public static void a(FrameCapturer capturer) {
        capturer.attached = false;
    }
}
