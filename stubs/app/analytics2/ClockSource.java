// Stand-in for the measurement SDK's clock source, which components are built on.
package app.analytics2;

public interface ClockSource {
    tracking.Tracker getClock();

    void checkReady();
}
