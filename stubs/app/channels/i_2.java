// Stand-in for media3's MediaMetricsListener: w is the data type of the last load that failed (ioErrorType).
package app.channels;

public final class i_2 {
    public int w;
}
