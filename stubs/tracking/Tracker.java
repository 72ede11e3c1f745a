// Stand-in for the measurement SDK's clock.
package tracking;

public final class Tracker {
}
