// Stand-in for media3 RtspMediaPeriod's session listener: keeps the failure for the period to report.
package rtsp;

public class SessionListener {
    public final Object period;
    public String errorMessage;

    public SessionListener(Object period) {
        this.period = period;
    }

    public void onSessionError(String message, Throwable cause) {
        errorMessage = message;
    }

    /** onPlaybackStarted: the period has nothing to do here. */
    public void d(long startUs, java.util.List timings) {
    }
}
