// Stand-in for media3 RtspMediaPeriod's session listener: keeps the failure for the period to report.
package rtsp;

public class SessionListener {
    public final Object period;
    public String errorMessage;
    public Throwable errorCause;

    public SessionListener(Object period) {
        this.period = period;
    }

    public long playbackStartUs = -1;
    public java.util.List trackTimings;

    public void onSessionError(String message, Throwable cause) {
        errorMessage = message;
        errorCause = cause;
    }

    /** onPlaybackStarted */
    public void d(long startUs, java.util.List timings) {
        playbackStartUs = startUs;
        trackTimings = timings;
    }
}
