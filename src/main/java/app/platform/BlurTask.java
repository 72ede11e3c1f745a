/*
 * Runs one background-blur lifecycle step against a BackgroundBlurProcessor, chosen by the action
 * number. Action 0 detaches the processor from its track and closes it. Action 1 loads the
 * segmentation model from assets, builds an interpreter and attaches a Segmenter. Action 2 closes
 * and drops the current Segmenter. Any other action releases the pending frame, the blurred buffer
 * and the GL state. The processor's fields are read and written directly; only the
 * blurredBuffer/pixels swap is done under the processor's lock.
 */
package app.platform;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.io.ByteStreamsKt;
import org.webrtc.VideoFrame;

public final class BlurTask implements Runnable {
    public final int action;

    public final BackgroundBlurProcessor processor;

    public BlurTask(BackgroundBlurProcessor processor, int action) {
        this.action = action;
        this.processor = processor;
    }

    @Override
    public final void run() {
        int action = this.action;
        BackgroundBlurProcessor backgroundBlurProcessor = this.processor;
        switch (action) {
            case 0:
                try {
                    // The catch only logs, so close below still runs when removeProcessor throws.
                    backgroundBlurProcessor.track.removeProcessor(backgroundBlurProcessor);
                } catch (Throwable error) {
                    Log.w("BackgroundBlur", "removeProcessor failed", error);
                }
                backgroundBlurProcessor.close();
                return;
            case 1:
                Context androidContext = backgroundBlurProcessor.context;
                Segmenter segmenter = null;
                // Model loading is attempted only when StateHolder.available is true; otherwise
                // segmenter stays null and nothing is attached.
                if (StateHolder.available) {
                    ByteBuffer model;
                    try {
                        byte[] bytes;
                        try (InputStream stream = androidContext.getAssets().open("selfie_segmenter.tflite")) {
                            bytes = ByteStreamsKt.readBytes(stream);
                        }
                        // The interpreter gets a direct buffer in native byte order. It is rewound
                        // after the put so it is read from position 0 rather than from the end of
                        // the copied bytes.
                        model = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
                        model.put(bytes);
                        ((Buffer) model).rewind();
                    } catch (Throwable error) {
                        Log.w("BackgroundBlur", "model load failed", error);
                        model = null;
                    }
                    if (model != null) {
                        // Try the delegate-backed interpreter first, then fall back to the plain one
                        com.google.android.gms.tflite.c_2 delegateInterp = StateHolder.flag ? s8.s_2.s(model, true) : null;
                        // When StateHolder.flag is false, or the delegate attempt returns null,
                        // the plain interpreter is built. If that is null too, no Segmenter is
                        // made.
                        com.google.android.gms.tflite.c_2 interpreter = delegateInterp != null ? delegateInterp : s8.s_2.s(model, false);
                        if (interpreter != null) {
                            try {
                                int[] inShape = interpreter.g().shape();
                                int[] outShape = interpreter.k().shape();
                                // Index 2 of a shape is passed as width and index 1 as height. For
                                // example, input shape [1, 256, 144, 3] gives inputWidth 144 and
                                // inputHeight 256. A shorter shape throws here and lands in the
                                // catch, which closes the interpreter.
                                segmenter = new Segmenter(interpreter, inShape[2], inShape[1], outShape[2], outShape[1]);
                            } catch (Throwable error) {
                                Log.w("BackgroundBlur", "model shape unexpected", error);
                                interpreter.close();
                            }
                        }
                    }
                }
                // The Segmenter is attached only if blur is still enabled when loading ends. The
                // sample size follows the model's input size.
                if (segmenter != null && backgroundBlurProcessor.enabled) {
                    backgroundBlurProcessor.frameListener = segmenter;
                    backgroundBlurProcessor.sampleWidth = segmenter.inputWidth;
                    backgroundBlurProcessor.sampleHeight = segmenter.inputHeight;
                } else if (segmenter != null) {
                    try {
                        // Blur was disabled while the model loaded, so the new interpreter is
                        // closed rather than left unattached and open.
                        segmenter.interpreter.close();
                    } catch (Throwable error) {
                        Log.w("BackgroundBlur", "close failed", error);
                    }
                }
                return;
            case 2:
                Segmenter s = backgroundBlurProcessor.frameListener;
                if (s != null) {
                    try {
                        s.interpreter.close();
                    } catch (Throwable error) {
                        Log.w("BackgroundBlur", "close failed", error);
                    }
                }
                // frameListener is cleared even when close threw.
                backgroundBlurProcessor.frameListener = null;
                return;
            default:
                // The pending frame is released and cleared before the shared buffers are taken.
                VideoFrame videoFrame = backgroundBlurProcessor.pendingFrame;
                if (videoFrame != null) {
                    videoFrame.release();
                }
                backgroundBlurProcessor.pendingFrame = null;
                VideoFrame.Buffer bg;
                // The buffer is swapped out under the lock and released after it. Other code
                // holding the same lock therefore sees either the old buffer or null, never a
                // released one.
                synchronized (backgroundBlurProcessor.lock) {
                    bg = backgroundBlurProcessor.blurredBuffer;
                    backgroundBlurProcessor.blurredBuffer = null;
                    backgroundBlurProcessor.pixels = null;
                }
                if (bg != null) {
                    bg.release();
                }
                BlurRenderer blurRenderer = backgroundBlurProcessor.renderer;
                if (blurRenderer != null) {
                    // The renderer object is kept; only its released flag is set before releaseGl
                    // runs.
                    blurRenderer.released = true;
                }
                backgroundBlurProcessor.initialized = true;
                backgroundBlurProcessor.releaseGl();
                return;
        }
    }
}
