// Stand-in for media3's PlaylistTimeline: the windows of its items' timelines, one after another.
package j1;

import java.util.ArrayList;
import java.util.List;

public class p1_2 extends c1.z0_2 {
    public final c1.z0_2[] i;

    public p1_2(c1.z0_2... items) {
        super(windowsOf(items));
        this.i = items;
    }

    private static c1.y0_2[] windowsOf(c1.z0_2[] items) {
        List<c1.y0_2> windows = new ArrayList<>();
        for (c1.z0_2 item : items) windows.addAll(List.of(item.windows));
        return windows.toArray(new c1.y0_2[0]);
    }
}
