/*
 * Decides whether background blur is offered, returning Boolean.TRUE only when an ActivityManager
 * exists, the device is not low-RAM and the model asset opens.
 */
package app.platform;

import android.app.ActivityManager;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.functions.Function0;

/**
 * The background-blur capability check (index 7, owner the VideoProcessorManager): a device that
 * is not a low-RAM one, with the segmentation model shipped in the app's assets.
 */
public final class BlurCapabilityCheck implements Function0 {
    public final Object owner;
    public final int index;

    public BlurCapabilityCheck(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // owner must be a VideoProcessorManager, or the cast throws ClassCastException.
        Context context = ((VideoProcessorManager) owner).context;
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if (activityManager == null || activityManager.isLowRamDevice()) {
            return Boolean.FALSE;
        }
        // Opening the asset only proves it exists: try-with-resources closes the stream at once,
        // and an IOException, such as a missing file, gives FALSE.
        try (InputStream model = context.getAssets().open("selfie_segmenter.tflite")) {
            return Boolean.TRUE;
        } catch (IOException e) {
            return Boolean.FALSE;
        }
    }
}
