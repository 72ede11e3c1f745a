// Stand-in for the runnables ActivityRecreator posts: kind 7 hands the token to the callbacks, kind 8 unregisters them.
package m8;

import android.app.Application;

public final class q_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public q_2(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) ((androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks) first).token = second;
        else ((Application) first).unregisterActivityLifecycleCallbacks((androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks) second);
    }
}
