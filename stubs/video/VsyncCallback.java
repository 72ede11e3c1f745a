// Stand-in for Flutter's VsyncWaiter callback: it asks its Choreographer for the next vsync.
package video;

import android.view.Choreographer;

public class VsyncCallback implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public long lastFrameTimeNanos;

    public VsyncCallback(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        lastFrameTimeNanos = data.getFrameTimeNanos();
    }
}
