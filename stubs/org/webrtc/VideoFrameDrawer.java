// Stand-in for WebRTC's VideoFrameDrawer: no GL runs here.
package org.webrtc;

import android.graphics.Matrix;

public class VideoFrameDrawer {
    /**
     * Draws nothing; WebRTC's drawer renders the frame with GL.
     */
    public void drawFrame(VideoFrame frame, GlRectDrawer drawer, Matrix additionalRenderMatrix, int viewportX, int viewportY,
            int viewportWidth, int viewportHeight) {
    }

    public void release() {
    }
}
