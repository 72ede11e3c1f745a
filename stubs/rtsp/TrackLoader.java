// Stand-in for media3's RtspLoaderWrapper: one track's loadable and the loader that runs it.
package rtsp;

import callbacks.SessionCallback;

public final class TrackLoader {
    public final LoadInfo loadInfo;
    public final Loader loader = new Loader();

    public TrackLoader(SessionPeriod period, TrackSpec track, int trackId, ChannelFactory channelFactory) {
        // The period and channel factory are ignored; media3's RtspLoaderWrapper also builds a
        // sample queue and data loadable from them.
        loadInfo = new LoadInfo(track, trackId);
    }

    public static final class LoadInfo {
        public final TrackSpec track;
        public final int trackId;
        public final Object loadable;

        LoadInfo(TrackSpec track, int trackId) {
            this.track = track;
            this.trackId = trackId;
            this.loadable = this;
        }
    }

    public static final class Loader {
        /** No RTP data is read here: the loadable is not run. */
        public void startLoading(Object loadable, SessionCallback callback, int retries) {
        }
    }
}
