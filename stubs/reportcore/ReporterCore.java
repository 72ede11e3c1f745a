// Stand-in for Crashlytics' core: its start time, its common worker, the log it keeps, its controller (h), whether the last run crashed (g) and the crash write.
package reportcore;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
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
    private File crashMarker;

    /** A run starts: whether the last one crashed, a new session, then the reports the last runs left. */
    public void start(File dir, boolean collectionEnabled) {
        crashMarker = new File(dir, "crash_marker");
        g = crashMarker.delete();
        h.d = new metadata.SessionMetadata(java.util.UUID.randomUUID().toString(), new metadata.SessionMetadata.Store());
        h.reports = new File(dir, "reports");
        h.reports.mkdirs();
        workers.common.post(() -> h.submitAllReports(collectionEnabled));
    }

    /** An uncaught error: after the work queued before it, its report (with the user id and the log) waits for the next run. */
    public void crash(Throwable error) {
        try {
            workers.common.submit(() -> {
                StringWriter text = new StringWriter();
                error.printStackTrace(new PrintWriter(text));
                text.append("user ").append(h.d.userId.getReference()).append('\n');
                for (String line : log) text.append(line).append('\n');
                try {
                    Files.write(new File(h.reports, "crash-" + System.currentTimeMillis()).toPath(), text.toString().getBytes());
                    crashMarker.createNewFile();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }).get();
        } catch (Exception e) {
            android.util.Log.e("FirebaseCrashlytics", "The crash report could not be written", e);
        }
    }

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
