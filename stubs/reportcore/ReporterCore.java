// Stand-in for Crashlytics' core: its start time, its common worker, the log it keeps, its controller (h) and whether the last run crashed (g).
package reportcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ReporterCore {
    public final long startTime = System.currentTimeMillis();
    public final k9.p_2 h = new k9.p_2();
    public Boolean g = Boolean.FALSE;
    public final Workers workers = new Workers();
    /** The log lines, each after the milliseconds since the start. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public static final class Workers {
        public final Worker common = new Worker();
    }

    /** A serial worker: one thread runs its jobs in order. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Future<?> submit(Runnable job) {
            return executor.submit(job);
        }

        public void post(Runnable job) {
            executor.execute(job);
        }
    }
}
