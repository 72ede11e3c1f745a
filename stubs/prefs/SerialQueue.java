// Stand-in for a serial executor: tasks run one at a time, in the order they were queued.
package prefs;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SerialQueue implements dispatch.TaskTarget {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
