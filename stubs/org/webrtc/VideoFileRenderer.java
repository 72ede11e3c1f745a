// Stand-in for WebRTC's VideoFileRenderer: no file is written here, so its render-thread step (R8's d) only lets the frame go.
package org.webrtc;

public class VideoFileRenderer {
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        frame.release();
    }
}
