// Stand-in for media3's ExoPlayerImpl: a player's state as the listeners read it (no decoding or rendering here).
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
        mediaItemIndex = index;
        this.positionMs = positionMs == -9223372036854775807L ? 0 : positionMs;
    }

    /** prepare: an idle player starts buffering. */
    public void z() {
        if (playbackState == 1) playbackState = 2;
    }

    /** getPlaybackState */
    public int q() {
        return playbackState;
    }
}
