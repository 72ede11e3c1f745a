/*
 * Three readiness states, of which ReadyNotifier only ever sets READY or IDLE.
 */
package app.platform;

public enum PlaybackState {
    IDLE,
    PENDING,
    READY
}
