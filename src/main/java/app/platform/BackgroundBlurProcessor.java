package app.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import app.recording.CallbackRouter;

import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.GlUtil;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

import callbacks.ReleaseCallback;
import supplier.RotationMatrices;
import tasks.ShareTask;
import threading.NamedThreadFactory;

/**
 * Blurs the background of the local camera feed. Frames are blurred on a GL thread and composited
 * with the latest segmentation mask; {@link #onFrame} returns the newest blurred buffer, or the
 * unprocessed frame when none is recent enough.
 */
public final class BackgroundBlurProcessor implements LocalVideoTrack.ExternalVideoFrameProcessing {

  public final LocalVideoTrack track;
  public final CallbackRouter callback;
  public final Context context;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final AtomicBoolean slowNotified = new AtomicBoolean(false);
  public final HandlerThread glThread;
  public final ExecutorService executor =
      Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
  /**
   * At most one frame is queued on the GL thread at a time. enqueueFrame sets this flag and the
   * posted task clears it, so frames arriving meanwhile are dropped rather than queued.
   */
  public final AtomicBoolean frameInFlight = new AtomicBoolean(false);
  /**
   * At most one readback bitmap is handed to the executor at a time; while this is set, blurFrame
   * skips glReadPixels.
   */
  public final AtomicBoolean readbackInFlight = new AtomicBoolean(false);
  /**
   * Guards the mask fields (pixels, pixelWidth, pixelHeight) and the output fields (blurredBuffer,
   * rotation, timestampNs), which are written and read on different threads.
   */
  public final Object lock = new Object();
  public volatile boolean closed;

  // size of the frame read back for segmentation; 0 disables readback
  public volatile int sampleWidth, sampleHeight;

  // Mask pixel data
  public byte[] pixels;
  public int pixelWidth, pixelHeight;
  public int frameCounter = 0;

  // GL state, used on glThread
  public Handler glHandler;
  public EglBase eglBase;
  public BlurRenderer renderer;
  public boolean initialized;

  // output: latest blurred frame, handed off to onFrame
  public TextureBufferImpl blurredBuffer;
  public int rotation;
  public long timestampNs;

  // whether onFrame serves blurred frames
  public volatile boolean enabled;

  // frame last returned by onFrame, released on the next call
  public VideoFrame pendingFrame;

  // segmentation run on the executor
  public Segmenter frameListener;

  public ThermalStatusListener thermalListener;

  /**
   * The GL thread is only created here; glHandler, eglBase and renderer must be set up before
   * enqueueFrame or close run.
   */
  public BackgroundBlurProcessor(
      Context context, String accountId, LocalVideoTrack track, CallbackRouter callback) {
    this.context = context.getApplicationContext();
    this.track = track;
    this.callback = callback;
    this.glThread = new HandlerThread("acme-blur-gl-".concat(accountId));
  }

  /** Releases GL resources and quits the GL thread once no output buffers are in flight. */
  public void releaseGl() {
    if (!initialized) return;
    // Only release GL after in-flight buffers are returned.
    if (renderer != null && renderer.inFlight > 0) {
      // Returning early keeps GL objects alive while a consumer still holds an output texture;
      // FrameReleaseTask decrements inFlight on the renderer handler.
      return;
    }
    try {
      if (renderer != null) renderer.release();
      if (eglBase != null) eglBase.release();
    } catch (Throwable t) {
      Log.w("BackgroundBlur", "GL release failed", t);
    }
    renderer = null;
    eglBase = null;
    initialized = false;
    glThread.quitSafely();
  }

  /**
   * Undoes an attach that did not finish: frames and GL are released on the GL thread (BlurTask
   * 3), which then quits; the segmentation executor takes no more work.
   */
  public void release() {
    executor.shutdown();
    if (glHandler == null || !glHandler.post(new BlurTask(this, 3))) glThread.quitSafely();
  }

  /** Stops blurring, closes the segmenter and releases GL after a short delay. */
  public void close() {
    // Blur is disabled before the closed check, so even a repeated close stops onFrame from
    // serving blurred frames.
    this.enabled = false;
    unregisterThermalListener();

    if (closed) return;
    closed = true;
    try {
      // The single-thread executor runs tasks in submission order, and shutdown still drains the
      // queue, so the segmenter closes after any readback already queued.
      executor.execute(new BlurTask(this, 2));
    } catch (Throwable t) {
      Log.w("BackgroundBlur", "segmenter close failed", t);
    }
    executor.shutdown();
    if (glThread.isAlive()) {

      // postDelayed returns false when the looper is exiting; the thread is then quit directly.
      if (!glHandler.postDelayed(new BlurTask(this, 3), 200)) {
        glThread.quitSafely();
      }
    }
  }

  /** Renders [buffer] through the blur shader into the GL framebuffer and wraps it as output. */
  public void blurFrame(VideoFrame.Buffer buffer, int rot, long ts) {
    BlurRenderer r = renderer;
    if (r == null) return;

    long timeStart = SystemClock.elapsedRealtimeNanos();

    // if mask not null, upload it to GPU
    synchronized (lock) {
      // A new mask is uploaded once and then cleared, so later frames reuse the mask texture until
      // the next mask arrives.
      byte[] pp = this.pixels;
      if (pp != null) {
        int w = this.pixelWidth;
        int h = this.pixelHeight;

        if (r.maskTexture == 0) {
          // lazily create the mask texture
          r.maskTexture = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, r.maskTexture);

        // Luminance rows are w bytes wide and need not be 4-byte aligned; with the default
        // alignment of 4, a width like 257 would skew every row. pp must hold at least w*h bytes.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_LUMINANCE,
            w,
            h,
            0,
            GLES20.GL_LUMINANCE,
            GLES20.GL_UNSIGNED_BYTE,
            ByteBuffer.wrap(pp));

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        r.hasMask = true;
      }
      this.pixels = null;
    }

    // decide if Read pixels: every frame until a mask exists, then every 3rd frame
    boolean readPixels =
        this.sampleWidth > 0
            && (!r.hasMask || frameCounter % 3 == 0)
            && !readbackInFlight.get();
    // frameCounter is read and written only inside blurFrame, which enqueueFrame runs on the GL
    // thread.
    frameCounter++;

    int sw = readPixels ? this.sampleWidth : 0;
    int sh = this.sampleHeight;

    // blur
    int srcW = buffer.getWidth();
    int srcH = buffer.getHeight();

    // Full frame → fullBuffer (width x height)
    r.fullBuffer.setSize(srcW, srcH);
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, r.fullBuffer.getFrameBufferId());
    r.frameDrawer.drawFrame(
        new VideoFrame(buffer, /* rotation= */ 0, /* timestampNs= */ 0),
        r.rectDrawer,
        null,
        /* viewportX= */ 0,
        /* viewportY= */ 0,
        srcW,
        srcH);

    // 2. Downsample to half → halfBuffer, then quarter → quarterBuffer
    final int halfW = Math.max(1, srcW / 2), halfH = Math.max(1, srcH / 2);
    // Clamped to 1 so tiny frames still get valid targets: a 3x2 frame gives a 1x1 half and a 1x1
    // quarter buffer.
    final int qW = Math.max(1, srcW / 4), qH = Math.max(1, srcH / 4);

    r.halfBuffer.setSize(halfW, halfH);
    r.quarterBuffer.setSize(qW, qH);
    r.secondQuarterBuffer.setSize(qW, qH);

    r.copyTexture(r.fullBuffer, r.halfBuffer);
    r.copyTexture(r.halfBuffer, r.quarterBuffer);

    // 3. Two passes of separable Gaussian at quarter resolution
    final int passes = 2;

    // Each pass blurs horizontally, then vertically, with a one-texel step (1/qW, 1/qH). The
    // result ends back in quarterBuffer, which the mask shader samples as u_blur.
    for (int pass = 0; pass < passes; pass++) {
      // Horizontal: quarter → secondQuarterBuffer
      r.blurPass(r.quarterBuffer, r.secondQuarterBuffer, 1f / qW, 0);
      // Vertical: secondQuarterBuffer → quarter
      r.blurPass(r.secondQuarterBuffer, r.quarterBuffer, 0, 1f / qH);
    }

    // Maps any rotation into 0..359, so negative values pick the right branch: -90 gives (-90 +
    // 360) % 360 = 270.
    int normalizedRotation = (rot % 360 + 360) % 360;

    Bitmap bmp = null;
    if (sw > 0 && sh > 0) {
      // draw the full frame, turned by the frame rotation, at the sample size
      r.resultBuffer.setSize(sw, sh);

      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, r.resultBuffer.getFrameBufferId());

      float[] sampleTransform;
      if (normalizedRotation == 90) {
        sampleTransform = RotationMatrices.fromAffine(0f, 1f, 0f, 1f, 0f, 0f);
      } else if (normalizedRotation == 180) {
        sampleTransform = RotationMatrices.fromAffine(-1f, 0f, 1f, 0f, 1f, 0f);
      } else if (normalizedRotation == 270) {
        sampleTransform = RotationMatrices.fromAffine(0f, -1f, 1f, -1f, 0f, 1f);
      } else {
        // Covers 0 and any rotation that is not a multiple of 90.
        sampleTransform = RotationMatrices.fromAffine(1f, 0f, 0f, 0f, -1f, 1f);
      }

      r.rectDrawer.drawRgb(
          r.fullBuffer.getTextureId(),
          sampleTransform,
          srcW,
          srcH,
          /* viewportX= */ 0,
          /* viewportY= */ 0,
          sw,
          sh);

      ByteBuffer pixelsBuffer = r.readbackBuffer;
      int needed = sw * sh * 4;
      // RGBA readback needs 4 bytes per pixel, so 256x144 needs 147456 bytes. The direct buffer is
      // reallocated only when that size changes.
      if (pixelsBuffer == null || pixelsBuffer.capacity() != needed) {
        pixelsBuffer = ByteBuffer.allocateDirect(needed).order(ByteOrder.nativeOrder());
        r.readbackBuffer = pixelsBuffer;
      }
      // Both glReadPixels and copyPixelsFromBuffer work from the current position, so the buffer
      // is rewound before each.
      pixelsBuffer.rewind();
      GLES20.glReadPixels(0, 0, sw, sh, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelsBuffer);
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

      bmp = r.readbackBitmap;
      if (bmp == null || bmp.getWidth() != sw || bmp.getHeight() != sh) {
        bmp = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        if (r.readbackBitmap != null) r.readbackBitmap.recycle();
        r.readbackBitmap = bmp;
      }
      pixelsBuffer.rewind();
      bmp.copyPixelsFromBuffer(pixelsBuffer);
    }

    Bitmap toSend = bmp;
    // Claiming the flag here keeps a second bitmap from being sent while one is still queued.
    if (toSend != null && readbackInFlight.compareAndSet(false, true)) {
      try {
        executor.execute(new ShareTask(5, this, toSend));
      } catch (Throwable t) {
        // execute throws once the executor is shut down; clearing the flag keeps readPixels from
        // staying blocked.
        readbackInFlight.set(false);
      }
    }

    // apply mask + output
    ReleaseCallback releaseCallback = new ReleaseCallback(this, 8);
    TextureBufferImpl blurred = null;
    if (r.hasMask) {
      int outW = r.fullBuffer.getWidth();
      int outH = r.fullBuffer.getHeight();
      // Targets of the old size that are still in flight are freed by FrameReleaseTask instead of
      // being pooled, because their size no longer matches.
      if (outW != r.lastWidth || outH != r.lastHeight) {
        // output size changed: pooled targets no longer fit
        for (GlTextureFrameBuffer pooled : r.bufferPool) {
          pooled.release();
        }
        r.bufferPool.clear();
        r.lastWidth = outW;
        r.lastHeight = outH;
      }
      GlTextureFrameBuffer target = r.bufferPool.isEmpty() ? null : r.bufferPool.removeFirst();
      // at most 5 new output targets while earlier ones are still in flight
      if (target == null && r.inFlight < 5) {
        target = new GlTextureFrameBuffer(GLES20.GL_RGBA);
        target.setSize(outW, outH);
      }
      // When the pool is empty and five targets are in flight, no output is produced and onFrame
      // keeps serving the previous blurred buffer.
      if (target != null) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.getFrameBufferId());
        GLES20.glViewport(0, 0, outW, outH);
        r.maskShader.useProgram();
        BlurRenderer.bindTextureUnit(0, r.fullBuffer.getTextureId(), r.maskShader, "u_src");
        BlurRenderer.bindTextureUnit(1, r.quarterBuffer.getTextureId(), r.maskShader, "u_blur");
        BlurRenderer.bindTextureUnit(2, r.maskTexture, r.maskShader, "u_mask");

        // maps output texcoords into the mask image
        float[] maskTransform;
        // These are the same coefficients as the sample transform for each rotation, so the mask
        // lines up with the sampled frame; change both tables together.
        if (normalizedRotation == 90) {
          maskTransform = new float[] {0f, 1f, 0f, 1f, 0f, 0f};
        } else if (normalizedRotation == 180) {
          maskTransform = new float[] {-1f, 0f, 1f, 0f, 1f, 0f};
        } else if (normalizedRotation == 270) {
          maskTransform = new float[] {0f, -1f, 1f, -1f, 0f, 1f};
        } else {
          maskTransform = new float[] {1f, 0f, 0f, 0f, -1f, 1f};
        }
        GLES20.glUniform3f(
            r.maskShader.getUniformLocation("u_mx"),
            maskTransform[0],
            maskTransform[1],
            maskTransform[2]);
        GLES20.glUniform3f(
            r.maskShader.getUniformLocation("u_my"),
            maskTransform[3],
            maskTransform[4],
            maskTransform[5]);
        r.maskShader.setVertexAttribArray("in_pos", 2, BlurRenderer.QUAD_VERTS);
        r.maskShader.setVertexAttribArray("in_tc", 2, BlurRenderer.QUAD_TEX);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Descending order leaves GL_TEXTURE0 as the active unit.
        for (int unit = 2; unit >= 0; --unit) {
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Blocks until drawing is done, so the texture is complete before another thread samples
        // the wrapped buffer.
        GLES20.glFinish();
        // Counted before wrapping. FrameReleaseTask decrements it on the renderer handler, and
        // releaseGl waits for it to reach zero.
        r.inFlight++;
        blurred =
            new TextureBufferImpl(
                outW,
                outH,
                VideoFrame.TextureBuffer.Type.RGB,
                target.getTextureId(),
                new Matrix(),
                r.handler,
                r.yuvConverter,
                new FrameReleaseTask(r, target, outW, outH, releaseCallback, 0));
      }
    }
    if (blurred != null) {
      VideoFrame.Buffer previous;
      synchronized (lock) {
        // The swap happens under the same lock onFrame holds while retaining, so a reader retains
        // either the old buffer or the new one, never one already released.
        previous = blurredBuffer;
        blurredBuffer = blurred;
        rotation = rot;
        timestampNs = ts;
      }
      // This drops only the processor's own reference; frames that onFrame built from the buffer
      // keep their retain.
      if (previous != null) previous.release();
    }

    // measure time
    long duration = SystemClock.elapsedRealtimeNanos() - timeStart;
    float ms = duration / 1000000.0f;
    ArrayList<Float> times = this.frameTimesMs;

    long now = SystemClock.elapsedRealtime();
    // 0 marks that no window has started yet.
    if (windowStartMs == 0L) {
      windowStartMs = now;
    }
    times.add(ms);
    if (now - windowStartMs < 1000L) {
      return;
    }

    if (times.size() > 1) {
      Collections.sort(times);
    }
    // This takes the 90th percentile of the window: 30 samples give index 27, and a single sample
    // gives index 0.
    int index = (int) (times.size() * 0.9f);
    index = Math.min(times.size() - 1, index);
    float p90Ms = times.get(index);
    times.clear();
    windowStartMs = now;

    // 33 ms is about one frame at 30 fps. The count resets after any window under budget, so five
    // consecutive windows of about a second each are needed.
    slowFrameCount = p90Ms > 33.0f ? slowFrameCount + 1 : 0;

    // sustained slow frames switch blur off; reported only once
    if (slowFrameCount >= 5) {
      ThrottleLevel next = ThrottleLevel.SLOW;
      // slowNotified is set once and never cleared, so blur is switched off and reported at most
      // once per processor.
      if (slowNotified.compareAndSet(false, true)) {
        this.enabled = false;
        mainHandler.post(new ShareTask(4, this, next));
        return;
      }
    }
  }

  public long windowStartMs;
  public int slowFrameCount;

  // Metrics
  public final ArrayList<Float> frameTimesMs = new ArrayList<Float>(64);

  /**
   * Queues [frame]'s buffer for GL blurring unless a frame is already in flight; frames arriving
   * meanwhile are skipped. The buffer stays retained until the GL pass is done.
   */
  public void enqueueFrame(VideoFrame frame) {
    if (frameInFlight.compareAndSet(false, true)) {
      VideoFrame.Buffer buffer = frame.getBuffer();
      buffer.retain();
      int rot = frame.getRotation();
      long ts = frame.getTimestampNs();

      if (!glHandler.post(new FrameRenderTask(this, buffer, rot, ts))) {
        // Handler rejected the task (GL thread quit) — undo the retain and the
        // in-flight flag so this path can't leak a frame or wedge future enqueues.
        buffer.release();
        frameInFlight.set(false);
      }
    }
  }

  @Override
  public VideoFrame onFrame(VideoFrame frame) {
    try {
      // Releases the frame built on the previous call, which balances the retain taken on cur.
      VideoFrame previous = pendingFrame;
      if (previous != null) {
        previous.release();
      }
      pendingFrame = null;

      if (enabled) {
        // The incoming frame is blurred asynchronously, so the buffer served below comes from an
        // earlier frame.
        enqueueFrame(frame);
        synchronized (lock) {
          VideoFrame.Buffer cur = blurredBuffer;
          if (cur == null) return frame;
          // serve the blurred buffer only while it is at most 300 ms old
          if (frame.getTimestampNs() - timestampNs > 300000000L) return frame;
          cur.retain();
          // Rotation comes from the blurred frame's source, while the timestamp comes from the
          // incoming frame.
          pendingFrame = new VideoFrame(cur, rotation, frame.getTimestampNs());
          return pendingFrame;
        }
      }
    } catch (Throwable t) {
      // fall back to the unprocessed frame
    }
    return frame;
  }

  public void unregisterThermalListener() {
    // Thermal status listeners exist only from API 29 (Q).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
    ThermalStatusListener listener = thermalListener;
    if (listener == null) return;
    // The field is cleared before removal, so a second call returns early.
    thermalListener = null;
    PowerManager power = context.getSystemService(PowerManager.class);
    if (power != null) power.removeThermalStatusListener(listener);
  }
}
