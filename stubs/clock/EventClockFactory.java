// Stand-in for datatransport's wall-time clock provider.
package clock;

public final class EventClockFactory implements javax.inject.Provider<d7.a_2> {
    @Override
    public d7.a_2 get() {
        return System::currentTimeMillis;
    }
}
