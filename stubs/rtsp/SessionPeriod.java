// Stand-in for media3's RtspMediaPeriod: its handler, track loaders and source timeline; it is its loaders' callback.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import callbacks.SessionCallback;

public class SessionPeriod implements SessionCallback {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<TrackLoader> loaders = new ArrayList<>();
    public final TimelineState sourceHolder = new TimelineState();
    public final SessionCallback callback = this;
    public ChannelFactory channelFactory;
    public boolean prepared;
}
