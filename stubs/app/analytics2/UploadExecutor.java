// Stand-in for the measurement SDK's worker: one thread for all measurement work.
package app.analytics2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadExecutor {
    private volatile Thread worker;
    private final ExecutorService service = Executors.newSingleThreadExecutor(task -> worker = new Thread(task, "Measurement Worker"));

    public void execute(Runnable task) {
        service.execute(task);
    }

    /** Fails unless called on the worker thread. */
    public void drain() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }
}
