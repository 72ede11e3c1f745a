// Stand-in for media3's RtspMediaTrack: the RTSP headers, the media description and the session URI.
package rtsp;

import android.net.Uri;

public final class TrackSpec {
    public final Object headers;
    public final MediaEntry media;
    public final Uri uri;

    public TrackSpec(Object headers, MediaEntry media, Uri uri) {
        this.headers = headers;
        this.media = media;
        this.uri = uri;
    }
}
