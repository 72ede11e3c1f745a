// Stand-in for androidx's SerialExecutor: runs its queued tasks one after another.
package i;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class h0_2 {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public h0_2(Executor executor) {
        this.executor = executor;
    }

    /** scheduleNext */
    public synchronized void a() {
        // Runs one task; androidx chains the next when each task ends.
        Runnable next = tasks.poll();
        if (next != null) executor.execute(next);
    }
}
