// Stand-in for datatransport's uptime clock provider.
package clock;

public final class UptimeClockFactory implements javax.inject.Provider<d7.a_2> {
    @Override
    public d7.a_2 get() {
        return android.os.SystemClock::elapsedRealtime;
    }
}
