/*
 * Completes a deferred GL release of a BackgroundBlurProcessor when one of its blurred output
 * buffers is returned.
 */
package callbacks;

import app.platform.BackgroundBlurProcessor;
import app.platform.BlurRenderer;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a blurred output buffer came back (index 8, owner a BackgroundBlurProcessor): once
 * the renderer was released and no output buffer is out any more, the GL state goes.
 */
public final class ReleaseCallback implements Function0 {
    public final Object owner;
    public final int index;

    public ReleaseCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        BackgroundBlurProcessor processor = (BackgroundBlurProcessor) owner;
        BlurRenderer renderer = processor.renderer;
        // releaseGl returned early while buffers were out; the last one to come back finishes it.
        if (renderer != null && renderer.released && renderer.inFlight == 0) {
            processor.releaseGl();
        }
        return kotlin.Unit.INSTANCE;
    }
}
