// Stand-in for media3's MediaMetricsListener: the platform playback session it reports to (d).
package k1;

import android.media.metrics.PlaybackSession;

public class i_2 {
    public final PlaybackSession d;

    public i_2(PlaybackSession session) {
        this.d = session;
    }
}
