// Stand-in for media3's Timeline: its windows, each one period long.
package c1;

public class z0_2 {
    public final y0_2[] windows;

    public z0_2(y0_2... windows) {
        this.windows = windows;
    }

    /** isEmpty */
    public boolean p() {
        return windows.length == 0;
    }

    /** getPeriodByUid: a period starts where its window does. */
    public x0_2 g(Object uid, x0_2 period) {
        period.e = 0;
        return period;
    }

    /** getWindow: copies window index into window and returns it. */
    public y0_2 m(int index, y0_2 window, long defaultPositionProjectionUs) {
        // The projection argument is ignored and only live and i are copied, while media3's
        // getWindow fills every window field.
        window.live = windows[index].live;
        window.i = windows[index].i;
        return window;
    }
}
