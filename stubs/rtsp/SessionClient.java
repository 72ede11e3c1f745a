// Stand-in for media3's RtspClient: the session state the responses move, and the PLAY request it sends.
package rtsp;

import android.net.Uri;

public class SessionClient {
    public final SessionListener callback;
    public final Uri uri;
    public boolean tracksReady;
    /** 0 init, 1 ready, 2 playing. */
    public int state;
    public boolean seekPending;
    public long pendingSeekUs = -9223372036854775807L;
    /** The start offset of the last PLAY request, or -1. */
    public long playRequestedAtMs = -1;

    public SessionClient(SessionListener callback, Uri uri) {
        this.callback = callback;
        this.uri = uri;
    }

    public void startPlayback(long offsetMs) {
        playRequestedAtMs = offsetMs;
    }
}
