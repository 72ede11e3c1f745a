// Stand-in for WebRTC's VideoFileRenderer: the I420 frames it wrote (R8's d is its render-thread step).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoFileRenderer {
    public final List<VideoFrame.I420Buffer> written = new ArrayList<>();

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        renderer.written.add(buffer);
        frame.release();
    }
}
