/*
 * Immutable pair of double coordinates, horizontal and vertical.
 */
package app.recording;

public final class DoublePoint {
    public final double horizontal;
    public final double vertical;

    public DoublePoint(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
