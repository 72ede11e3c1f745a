// Stand-in for WebRTC's GlTextureFrameBuffer: a texture and its framebuffer, named but not drawn (no GL runs here).
package org.webrtc;

public class GlTextureFrameBuffer {
    private final int pixelFormat;
    private int textureId;
    private int frameBufferId;
    private int width;
    private int height;

    public GlTextureFrameBuffer(int pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public void setSize(int width, int height) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid size: " + width + "x" + height);
        if (textureId == 0) {
            textureId = GlUtil.generateTexture(0);
            // The framebuffer name comes from the texture counter; WebRTC gets one from
            // glGenFramebuffers.
            frameBufferId = GlUtil.NAMES.incrementAndGet();
        }
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFrameBufferId() { return frameBufferId; }
    public int getTextureId() { return textureId; }

    public void release() {
        textureId = 0;
        frameBufferId = 0;
        width = 0;
        height = 0;
    }
}
