/*
 * Pairs a name with the SystemClock elapsed-realtime reading, in milliseconds since boot, taken at
 * construction.
 */
package app.analytics2;

import android.os.SystemClock;

public final class TimedName {

    public final String name;
    public final long startTime;

    public TimedName(ClockSource c, String name) {
        this.name = name;
        // null check on the clock
        c.getClock().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
