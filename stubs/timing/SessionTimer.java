// Stand-in for the measurement SDK's engagement timer state.
package timing;

import android.os.SystemClock;

public final class SessionTimer {
    public Object owner;
    public Runnable task;
    public long startTime;
    public long lastTime;

    public void reset() {
        startTime = lastTime = SystemClock.elapsedRealtime();
    }
}
