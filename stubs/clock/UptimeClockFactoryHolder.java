// Stand-in for datatransport's TimeModule_UptimeClockFactory instance holder.
package clock;

public final class UptimeClockFactoryHolder {
    public static final UptimeClockFactory instance = new UptimeClockFactory();
}
