// Stand-in for media3 HLS's DefaultHlsPlaylistTracker: the media-playlist bundles by URI (A.C).
package p1;

import android.net.Uri;

import java.util.HashMap;

public class l_2 {
    public static final class Bundles {
        public final HashMap<Uri, q1.c_2> C = new HashMap<>();
    }

    public final Bundles A = new Bundles();
}
