package app.platform;

import callbacks.ReleaseCallback;

import org.webrtc.GlTextureFrameBuffer;

/**
 * Release callback of a blurred output buffer. Mode 0 hops onto the renderer's handler; the posted
 * task returns the render target to the pool, or releases it when the renderer is released or the
 * output size changed, and then invokes the callback.
 */
public final class FrameReleaseTask implements Runnable {
  public final int mode;
  public final BlurRenderer renderer;
  public final GlTextureFrameBuffer buffer;
  public final int width;
  public final int height;
  public final ReleaseCallback callback;

  public FrameReleaseTask(
      BlurRenderer renderer,
      GlTextureFrameBuffer buffer,
      int width,
      int height,
      ReleaseCallback callback,
      int mode) {
    this.mode = mode;
    this.renderer = renderer;
    this.buffer = buffer;
    this.width = width;
    this.height = height;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Mode 0 runs on whichever thread releases the buffer. It reposts itself as mode 1, so the
    // pool and inFlight are touched only on the renderer handler.
    switch (mode) {
      case 0:
        renderer.handler.post(new FrameReleaseTask(renderer, buffer, width, height, callback, 1));
        return;
      default:
        renderer.inFlight--;
        // A target is pooled only while the renderer is alive and the target still matches
        // lastWidth x lastHeight; otherwise it is freed.
        if (!renderer.released && width == renderer.lastWidth && height == renderer.lastHeight) {
          renderer.bufferPool.addLast(buffer);
        } else {
          buffer.release();
        }
        callback.invoke();
        return;
    }
  }
}
