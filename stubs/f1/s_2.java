// Stand-in for media3's NetworkTypeObserver receiver: each connectivity change re-reads the network type.
package f1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

public final class s_2 extends BroadcastReceiver {
    public final Object b;
    public final int kind;

    public s_2(Object monitor, int kind) {
        this.b = monitor;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Executor) ((t_2) b).c).execute(new app.scheduler.config.DispatchRunnable(12, this, context));
    }
}
