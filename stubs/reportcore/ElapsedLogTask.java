// Stand-in for Crashlytics' log write: one line with the time since the core started.
package reportcore;

public final class ElapsedLogTask implements Runnable {
    public final ReporterCore core;
    public final long elapsed;
    public final String message;

    public ElapsedLogTask(ReporterCore core, long elapsed, String message) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        core.log.add(elapsed + " " + message);
    }
}
