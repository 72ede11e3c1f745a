// Stand-in for media3's Player.Listener: every callback does nothing unless overridden.
package c1;

public interface s0_2 {
    /** onPositionDiscontinuity. */
    default void u(int reason, t0_2 oldPosition, t0_2 newPosition) {
    }

    /** onTracksChanged */
    default void G(h1_2 tracks) {
    }

    /** onIsPlayingChanged */
    default void H(boolean isPlaying) {
    }

    /** onPlayerError */
    default void e(o0_2 error) {
    }

    /** onPlaybackStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void l(int state) {
    }

    default void onTimelineChanged(z0_2 timeline, int reason) {
    }
}
