/*
 * A single Runnable type doing one of three jobs, picked by kind, with target and payload cast to
 * what that job needs. It stages an incoming share for Dart, reports to a blur processor's
 * callback, or runs segmentation on a frame that was read back. Kind 3 copies files on the
 * executor and only stages the result on the main handler. Any other kind does nothing.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.Map;

import app.platform.BackgroundBlurProcessor;
import app.platform.Segmenter;
import app.platform.SharedContentHandler;
import io.flutter.plugin.common.MethodChannel;

/** Work handed to an executor or the main thread, chosen by kind. */
public final class ShareTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ShareTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // An incoming share: copied off the main thread, then staged for Dart on the main thread.
                Map shared = SharedContentHandler.collectSharedFiles((Context) target, (Intent) payload);
                // Null means nothing usable was shared, so neither pendingValue nor Dart is
                // touched.
                if (shared == null) return;
                SharedContentHandler.mainHandler.post(() -> {
                    SharedContentHandler.pendingValue = shared;
                    MethodChannel sink = SharedContentHandler.eventSink;
                    // With no channel yet, the value stays staged for a later takeShare.
                    if (sink != null) sink.invokeMethod("onShare", null, null);
                });
                break;
            }
            case 4:
                // Blur switched itself off (thermal or slow frames): the processor's callback reports it, on the main thread.
                ((BackgroundBlurProcessor) target).callback.invoke(payload);
                break;
            case 5: {
                // A frame read back for segmentation, on the processor's executor: the mask it gives is
                // picked up by the next blurred frame.
                BackgroundBlurProcessor processor = (BackgroundBlurProcessor) target;
                try {
                    Segmenter segmenter = processor.frameListener;
                    // With no segmenter or no mask, the previous mask stays in use.
                    app.platform.SegmentationMask mask = segmenter != null ? segmenter.segment((Bitmap) payload) : null;
                    if (mask != null) {
                        // Taken under the lock, so a reader never pairs these mask bytes with
                        // another mask's width and height.
                        synchronized (processor.lock) {
                            processor.pixels = mask.mask;
                            processor.pixelWidth = mask.width;
                            processor.pixelHeight = mask.height;
                        }
                    }
                } finally {
                    // Cleared even when segment throws, so the next frame can start a new
                    // readback.
                    processor.readbackInFlight.set(false);
                }
                break;
            }
        }
    }
}
