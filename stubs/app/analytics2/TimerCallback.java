// Stand-in for the measurement SDK's engagement timer: logs the time engaged since the last report as "_e" with "_et".
package app.analytics2;

import android.os.Bundle;
import android.os.SystemClock;

public final class TimerCallback implements Runnable {
    public final timing.SessionTimer timer;
    public final AppContext app;
    public final int kind;

    public TimerCallback(timing.SessionTimer timer, AppContext app, int kind) {
        this.timer = timer;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        long now = SystemClock.elapsedRealtime();
        Bundle params = new Bundle();
        params.putLong("_et", now - timer.lastTime);
        timer.lastTime = now;
        app.serviceOwner.logEvent("auto", "_e", params);
    }
}
