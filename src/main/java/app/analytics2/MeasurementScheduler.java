/*
 * Holds the timing and scheduling objects for one AppContext. The constructor wires a dispatcher
 * and a refresher bound to this instance, plus a SessionTimer whose start and last times both
 * begin at the current elapsedRealtime. ensureHandler drains the executor, then creates the
 * main-looper handler on first use and reuses it afterwards.
 */
package app.analytics2;

import android.os.Looper;
import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.q_2;

import com.google.android.gms.internal.measurement.s6_2;

public final class MeasurementScheduler extends PlayerHolder {
    public boolean enabled = true;
    public final tasks.IndexedTask refresher;
    public s6_2 handler;
    public final timing.SessionTimer timer;
    public final q_2 dispatcher;

    public MeasurementScheduler(AppContext context) {
        super(context);
        this.dispatcher = new q_2(this);

        timing.SessionTimer scheduler = new timing.SessionTimer();
        scheduler.owner = this;
        AppContext context1 = (AppContext) this.wrapped;
        TimerCallback runnable = new TimerCallback(scheduler, context1, 0);
        scheduler.task = runnable;
        // getClass throws NullPointerException when the context has no clock, before any time is
        // read.
        context1.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        scheduler.startTime = now;
        scheduler.lastTime = now;
        this.timer = scheduler;

        this.refresher = new tasks.IndexedTask(this, 3);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    public final void ensureHandler() {
        drain();
        if (handler == null) {
            handler = new s6_2(Looper.getMainLooper());
        }
    }
}
