/*
 * Runnable for a blur processor's GL thread that builds its EGL state: a pbuffer context sharing
 * sharedContext, made current on this thread, then a BlurRenderer on the processor's glHandler.
 * Success is published on the processor's own flag and on the caller's AtomicBoolean, and the
 * latch is counted down in finally, so a waiting thread never hangs on failure.
 */
package app.platform;

import android.util.Log;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase;

/**
 * Sets up a blur processor's GL state on its GL thread (kind 10): a pbuffer EGL context shared
 * with the root one, made current, and the renderer. The latch opens whether or not it worked.
 */
public final class BlurGlSetup implements Runnable {
    public final EglBase.Context sharedContext;
    public final BackgroundBlurProcessor processor;
    public final AtomicBoolean initialized;
    public final CountDownLatch latch;
    public final int kind;

    public BlurGlSetup(EglBase.Context sharedContext, BackgroundBlurProcessor processor, AtomicBoolean initialized, CountDownLatch latch, int kind) {
        this.sharedContext = sharedContext;
        this.processor = processor;
        this.initialized = initialized;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            EglBase eglBase = EglBase.create(sharedContext, EglBase.CONFIG_PIXEL_BUFFER);
            // Kept before makeCurrent, so a failure from here on is released with the processor.
            processor.eglBase = eglBase;
            eglBase.createDummyPbufferSurface();
            eglBase.makeCurrent();
            processor.renderer = new BlurRenderer(processor.glHandler);
            processor.initialized = true;
            // This is set last, after every step has succeeded, so a waiter that reads true after
            // the latch knows the renderer exists.
            initialized.set(true);
        } catch (Throwable t) {
            // Any Throwable is logged and swallowed, and the waiter learns of the failure only
            // because initialized stays false.
            Log.w("BackgroundBlur", "GL init failed", t);
        } finally {
            latch.countDown();
        }
    }
}
