// Stand-in for media3's Player.Listener: every callback does nothing unless overridden.
package c1;

public interface s0_2 {
    /** onPositionDiscontinuity. */
    default void u(int reason, t0_2 oldPosition, t0_2 newPosition) {
    }
}
