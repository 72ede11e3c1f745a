// Stand-in for media3's Timeline.Period (e = position in window, µs).
package c1;

public final class x0_2 {
    public long e;
}
