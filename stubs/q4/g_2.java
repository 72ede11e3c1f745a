// Stand-in for an unidentified library's bitmap receiver: its sink (b).
package q4;

import android.graphics.Bitmap;

public class g_2 {
    public interface Sink {
        void c(Bitmap bitmap);
    }

    public final Sink b;

    public g_2(Sink sink) {
        this.b = sink;
    }
}
