// Stand-in for media3's Timeline: its windows.
package c1;

public final class z0_2 {
    public final y0_2[] windows;

    public z0_2(y0_2... windows) {
        this.windows = windows;
    }

    /** isEmpty */
    public boolean p() {
        return windows.length == 0;
    }

    /** getWindow: copies window index into window and returns it. */
    public y0_2 m(int index, y0_2 window, long defaultPositionProjectionUs) {
        window.live = windows[index].live;
        window.i = windows[index].i;
        return window;
    }
}
