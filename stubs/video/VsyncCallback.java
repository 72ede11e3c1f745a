// Stand-in for Flutter's VsyncWaiter callback on its Choreographer; no engine here waits for the vsync.
package video;

import android.view.Choreographer;

public class VsyncCallback implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;

    public VsyncCallback(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}
