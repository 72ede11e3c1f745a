// Stand-in for datatransport's TimeModule_EventClockFactory instance holder.
package clock;

public final class EventClockFactoryHolder {
    public static final EventClockFactory instance = new EventClockFactory();
}
