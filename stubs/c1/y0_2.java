// Stand-in for media3's Timeline.Window: whether the window is live and dynamic (i).
package c1;

public final class y0_2 {
    public boolean live;
    public boolean i;

    /** isLive */
    public boolean a() {
        return live;
    }
}
