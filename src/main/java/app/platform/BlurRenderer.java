/*
 * Holds the GL programs, drawers and framebuffers of the blur pipeline, all created in the
 * constructor and freed in release, so both must run on a thread with a current GL context. The
 * blur processor draws each frame into fullBuffer, calls copyTexture to shrink it into halfBuffer
 * and then quarterBuffer, and calls blurPass back and forth between quarterBuffer and
 * secondQuarterBuffer. It also reads and writes lastWidth, lastHeight, inFlight and bufferPool.
 * FrameReleaseTask updates that same state when an output buffer comes back.
 */
package app.platform;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.webrtc.GlRectDrawer;
import org.webrtc.GlShader;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.GlUtil;
import org.webrtc.VideoFrameDrawer;
import org.webrtc.YuvConverter;

import collections.BufferQueue;
import collections.IndexOverflow;

/** Owns the GL programs, drawers and intermediate textures of the blur pipeline. */
public final class BlurRenderer {

  /**
   * Column-major 4x4 identity, passed as the texture transform in copyTexture so the source is
   * drawn without rotation or flip.
   */
  public static final float[] IDENTITY =
    new float[] {
      1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1
    };

  /**
   * Clip-space corners for a triangle strip covering the viewport; QUAD_TEX gives the matching
   * 0..1 texcoords in the same corner order.
   */
  public static final FloatBuffer QUAD_VERTS = GlUtil.createFloatBuffer(
      new float[] {-1, -1, 1, -1, -1, 1, 1, 1});


  public final YuvConverter yuvConverter;
  public final GlShader blurShader;
  public final GlShader maskShader;
  public final Handler handler;
  public final VideoFrameDrawer frameDrawer;
  public final GlRectDrawer rectDrawer;
  public final GlTextureFrameBuffer fullBuffer;
  public final GlTextureFrameBuffer halfBuffer;
  public final GlTextureFrameBuffer quarterBuffer;
  public final GlTextureFrameBuffer secondQuarterBuffer;
  public final GlTextureFrameBuffer resultBuffer;

  /**
   * Size of the targets held in bufferPool; a returned target is pooled only when its size equals
   * these, otherwise it is released.
   */
  public int lastWidth;
  public int lastHeight;
  /**
   * Output buffers handed out and not yet returned; the processor increments it and
   * FrameReleaseTask decrements it, and GL release is skipped while it is above zero.
   */
  public int inFlight;
  /**
   * Once true, targets returned by FrameReleaseTask are released instead of going back to the
   * pool.
   */
  public boolean released;
  /**
   * Zero means no mask texture exists yet; the processor creates it on the first mask upload.
   */
  public int maskTexture;
  /**
   * Set after the first mask upload and never cleared here, so compositing continues with the last
   * uploaded mask.
   */
  public boolean hasMask;


  // output targets of size lastWidth x lastHeight, recycled in the release callback.

  public final BufferQueue<GlTextureFrameBuffer> bufferPool = new BufferQueue<>();
  /**
   * Direct buffer for glReadPixels, reused while its capacity equals width * height * 4 of the
   * sample size.
   */
  public ByteBuffer readbackBuffer;
  public Bitmap readbackBitmap;

  public static final FloatBuffer QUAD_TEX =
      GlUtil.createFloatBuffer(new float[] {0, 0, 1, 0, 0, 1, 1, 1});

  public BlurRenderer(Handler handler) {
    this.handler = handler;

    frameDrawer = new VideoFrameDrawer();
    rectDrawer = new GlRectDrawer();
    yuvConverter = new YuvConverter();
    blurShader = new GlShader(VERTEX_SHADER, BLUR_FRAGMENT_SHADER);
    maskShader = new GlShader(VERTEX_SHADER, MASK_FRAGMENT_SHADER);

    fullBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
    halfBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
    quarterBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
    secondQuarterBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
    resultBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
  }

  /**
   * Pooled targets are freed first, then the five fixed framebuffers, the mask texture, shaders,
   * drawers and converter; targets still in flight are freed later by FrameReleaseTask because
   * released is now true.
   */
  public void release() {
    released = true;
    for (GlTextureFrameBuffer buffer : bufferPool) {
      buffer.release();
    }
    bufferPool.clear();

    for (GlTextureFrameBuffer buffer : IndexOverflow.listOf(fullBuffer,
                                                            halfBuffer,
                                                            quarterBuffer,
                                                            secondQuarterBuffer,
                                                            resultBuffer)) {
      buffer.release();
    }
    int texture = maskTexture;
    if (texture != 0) {
      // Texture name 0 is never deleted, so a renderer that never received a mask skips this call.
      GLES20.glDeleteTextures(1, new int[] {texture}, 0);
    }
    maskTexture = 0;
    blurShader.release();
    maskShader.release();
    rectDrawer.release();
    frameDrawer.release();
    yuvConverter.release();

    Bitmap snapshotBitmap = readbackBitmap;
    if (snapshotBitmap != null) snapshotBitmap.recycle();
    readbackBitmap = null;

  }

  /** One separable 5-tap blur pass from [src] into [dst] at dst's size. */
  public void blurPass(
      GlTextureFrameBuffer src, GlTextureFrameBuffer dst, float dirX, float dirY) {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dst.getFrameBufferId());
    GLES20.glViewport(0, 0, dst.getWidth(), dst.getHeight());
    blurShader.useProgram();
    bindTextureUnit(0, src.getTextureId(), blurShader, "u_tex");
    // The step is scaled by 1.6, and the shader's tap offsets are multiplied by it: with dirX =
    // 1/320, the inner taps sit about 2.2 texels and the outer taps about 5.2 texels from the
    // center. The five weights add up to about 1, so brightness is kept.
    GLES20.glUniform2f(blurShader.getUniformLocation("u_dir"), dirX * 1.6f, dirY * 1.6f);
    blurShader.setVertexAttribArray("in_pos", 2, QUAD_VERTS);
    blurShader.setVertexAttribArray("in_tc", 2, QUAD_TEX);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    // Clears units 2 down to 0 so unit 0 is left active; units 1 and 2 are only bound by the mask
    // pass, but clearing them here is harmless.
    for (int i = 2; i >= 0; --i) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
  }

  /** Draws [src] scaled into [dst]; used to downsample via bilinear filtering. */
  public void copyTexture(GlTextureFrameBuffer src, GlTextureFrameBuffer dst) {
    // The destination framebuffer stays bound after the draw, and drawRgb sets the viewport to
    // dst's size from the arguments.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dst.getFrameBufferId());
    rectDrawer.drawRgb(
        src.getTextureId(),
        IDENTITY,
        src.getWidth(),
        src.getHeight(),
        /* viewportX= */ 0,
        /* viewportY= */ 0,
        dst.getWidth(),
        dst.getHeight());
  }

  /**
   * glUniform1i applies to the program in use, so the caller must call useProgram on the shader
   * first; the given unit is left active afterwards.
   */
  public static void bindTextureUnit(int unit, int texture, GlShader shader, String uniform) {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    GLES20.glUniform1i(shader.getUniformLocation(uniform), unit);
  }

  /**
   * Passes positions through unchanged and forwards texcoords, so every pass draws a full-viewport
   * quad with no transform.
   */
  private static final String VERTEX_SHADER =
      "\n"
          + "attribute vec4 in_pos;\n"
          + "attribute vec2 in_tc;\n"
          + "varying vec2 tc;\n"
          + "void main() {\n"
          + "  gl_Position = in_pos;\n"
          + "  tc = in_tc;\n"
          + "}\n";

  /** Separable 5-tap Gaussian blur. */
  private static final String BLUR_FRAGMENT_SHADER =
      "\n"
          + "precision mediump float;\n"
          + "varying vec2 tc;\n"
          + "uniform sampler2D u_tex;\n"
          + "uniform vec2 u_dir;\n"
          + "void main() {\n"
          + "  vec4 c = texture2D(u_tex, tc) * 0.2270270270;\n"
          + "  c += texture2D(u_tex, tc + u_dir * 1.3846153846) * 0.3162162162;\n"
          + "  c += texture2D(u_tex, tc - u_dir * 1.3846153846) * 0.3162162162;\n"
          + "  c += texture2D(u_tex, tc + u_dir * 3.2307692308) * 0.0702702703;\n"
          + "  c += texture2D(u_tex, tc - u_dir * 3.2307692308) * 0.0702702703;\n"
          + "  gl_FragColor = c;\n"
          + "}\n";

  /**
   * Composites blurred background + crisp foreground using the segmentation mask as alpha. The mask
   * transform maps output texcoords into the mask image. [smoothstep] softens the edge.
   */
  private static final String MASK_FRAGMENT_SHADER =
      "\n"
          + "precision mediump float;\n"
          + "varying vec2 tc;\n"
          + "uniform sampler2D u_src;\n"
          + "uniform sampler2D u_blur;\n"
          + "uniform sampler2D u_mask;\n"
          + "uniform vec3 u_mx;\n"
          + "uniform vec3 u_my;\n"
          + "void main() {\n"
          + "  vec3 p = vec3(tc, 1.0);\n"
          + "  float a = smoothstep(0.35, 0.8, "
          + "texture2D(u_mask, vec2(dot(u_mx, p), dot(u_my, p))).r);\n"
          + "  vec3 fg = texture2D(u_src, tc).rgb;\n"
          + "  vec3 bg = texture2D(u_blur, tc).rgb;\n"
          + "  gl_FragColor = vec4(mix(bg, fg, a), 1.0);\n"
          + "}\n";
}
