// Stand-in for media3 HLS's MediaPlaylistBundle: loads of its playlist, and whether one is pending (H).
package q1;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Uri url;
    public boolean H;
    public final List<Uri> loads = new ArrayList<>();

    public c_2(Uri url) {
        this.url = url;
    }

    /** loadPlaylist: one load at a time. */
    public void c(boolean allowDeliveryDirectives) {
        if (H) return;
        H = true;
        loads.add(url);
    }

    /** loadPlaylistImmediately */
    public void d(Uri uri) {
        loads.add(uri);
    }
}
