// Stand-in for WebRTC's GlRectDrawer: no GL runs here.
package org.webrtc;

public class GlRectDrawer {
    /**
     * Draws nothing; WebRTC's drawer renders the texture into the viewport with GL.
     */
    public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
            int viewportWidth, int viewportHeight) {
    }

    public void release() {
    }
}
