// Stand-in for media3 HLS's playlist reference: its URI (L).
package p1;

import android.net.Uri;

public class k_2 {
    public final Uri L;

    public k_2(Uri uri) {
        this.L = uri;
    }
}
