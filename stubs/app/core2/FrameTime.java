// Stand-in for Flutter's MotionEventTracker.MotionEventId: a unique, increasing id for a tracked event.
package app.core2;

import java.util.concurrent.atomic.AtomicLong;

public final class FrameTime {
    private static final AtomicLong counter = new AtomicLong(0);
    public final long timeNanos;

    public FrameTime(long timeNanos) {
        this.timeNanos = timeNanos;
    }

    public static FrameTime createUnique() {
        return new FrameTime(counter.incrementAndGet());
    }
}
