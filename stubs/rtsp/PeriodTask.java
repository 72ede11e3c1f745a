// Stand-in for media3 RtspMediaPeriod's maybeFinishPrepare task: the period is prepared once its tracks ended.
package rtsp;

public final class PeriodTask implements Runnable {
    public final SessionPeriod period;
    public final int kind;

    public PeriodTask(SessionPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Marks the period prepared at once, skipping the per-track format checks that media3's
        // maybeFinishPrepare makes first.
        period.prepared = true;
    }
}
