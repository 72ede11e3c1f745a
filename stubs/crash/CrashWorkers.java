// Stand-in for Crashlytics' CrashlyticsWorkers: the network worker's executor.
package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashWorkers {
    public final Worker networkWorker = new Worker(Executors.newSingleThreadExecutor());

    public static final class Worker {
        public final ExecutorService executor;

        public Worker(ExecutorService executor) {
            this.executor = executor;
        }
    }
}
