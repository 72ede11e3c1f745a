// Stand-in for the measurement SDK's delayed task: posts itself after a delay, then runs its work on the worker.
package app.analytics2;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTask implements Runnable {
    public final ServiceOwner owner;
    public final AppContext app;
    public final int kind;
    public long delayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(ServiceOwner owner, AppContext app, int kind) {
        this.owner = owner;
        this.app = app;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        this.delayMs = delayMs;
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        app.executor.execute(owner::registerTriggers);
    }
}
