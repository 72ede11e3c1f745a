/*
 * Carries one video frame buffer, its rotation and its timestamp to
 * BackgroundBlurProcessor.blurFrame, skipping the blur when the processor is disabled.
 */
package app.platform;

import android.util.Log;

import org.webrtc.VideoFrame;

public final class FrameRenderTask implements Runnable {
    public final VideoFrame.Buffer frame;

    public final BackgroundBlurProcessor processor;

    public final int rotation;

    public final long timestampNs;

    public FrameRenderTask(BackgroundBlurProcessor processor, VideoFrame.Buffer frame, int rotation, long timestampNs) {
        this.processor = processor;
        this.frame = frame;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    @Override
    public final void run() {
        BackgroundBlurProcessor backgroundBlurProcessor = this.processor;
        try {
            if (backgroundBlurProcessor.enabled) {
                backgroundBlurProcessor.blurFrame(this.frame, this.rotation, this.timestampNs);
            }
        } catch (Throwable error) {
            Log.w("BackgroundBlur", "render failed", error);
        } finally {
            // Whether blurFrame ran, was skipped or threw, the buffer is released exactly once
            // here and frameInFlight is cleared, so the flag never stays set after a failure.
            this.frame.release();
            backgroundBlurProcessor.frameInFlight.set(false);
        }
    }
}
