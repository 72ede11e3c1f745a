// Stand-in for media3's ExoPlayerImpl: a player's state as the listeners read it, and the fields its internal events update (no decoding or rendering here).
package j1;

import c1.y0_2;
import c1.z0_2;

public class h0_2 implements s_2 {
    /** The window that getCurrentTimeline().getWindow fills. */
    public final y0_2 b = new y0_2();
    public z0_2 timeline = new z0_2();
    public long durationMs = -9223372036854775807L;
    public int mediaItemIndex;
    public long positionMs;
    public int playbackState = 1;
    public int K;
    public int L;
    public boolean M;
    public k1_2 h0;
    public int i0;
    public long j0;
    public final java.util.List q = new java.util.ArrayList();
    public final c1.x0_2 p = new c1.x0_2();
    public Object H;
    public Object G;
    public c1.k1_2 f0;
    public c1.s_2 T;
    public k1.e_2 t;
    public final Listeners n = new Listeners();
    /** The arguments of the last Q call. */
    public Object[] lastUpdate;

    public boolean playWhenReady = true;
    public int playWhenReadyChangeReason;

    /** updatePlayWhenReady, e.g. reason 3 when the audio becomes noisy. */
    public void update(int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = reason;
    }

    /** getDuration, C.TIME_UNSET while unknown. */
    public long n() {
        return durationMs;
    }

    /** getCurrentTimeline */
    public z0_2 k() {
        return timeline;
    }

    /** getCurrentMediaItemIndex */
    public int g() {
        return mediaItemIndex;
    }

    /** seekTo; C.TIME_UNSET seeks to the item's default position (its start here). */
    public void C(int index, long positionMs, boolean isRepeatingCurrentItem) {
        // Only records index and position; ExoPlayer's seekTo also masks playback info and
        // notifies listeners.
        mediaItemIndex = index;
        this.positionMs = positionMs == -9223372036854775807L ? 0 : positionMs;
    }

    /** prepare: an idle player starts buffering. */
    public void z() {
        // ExoPlayer's prepare also starts loading media through its internal player.
        if (playbackState == 1) playbackState = 2;
    }

    /** getPlaybackState */
    public int q() {
        return playbackState;
    }

    /** updatePlaybackInfo */
    public void Q(k1_2 info, int operationAcks, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        // Notifies no listeners, unlike ExoPlayer's updatePlaybackInfo.
        h0 = info;
        lastUpdate = new Object[]{info, operationAcks, positionDiscontinuity, discontinuityReason, discontinuityWindowStartPositionUs, oldMaskingMediaItemIndex, repeatCurrentMediaItem};
    }

    /** The player's listener set: the events sent, as {flag, event}. */
    public static final class Listeners {
        public final java.util.ArrayList<Object[]> sent = new java.util.ArrayList<>();

        public void e(int eventFlag, Object event) {
            sent.add(new Object[]{eventFlag, event});
        }
    }
}
