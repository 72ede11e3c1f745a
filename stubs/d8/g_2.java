// Stand-in for the TFLite client's process-wide flag context: the application context and its options.
package d8;

import android.content.Context;

public final class g_2 {
    public final Context a;
    public final k_2 b;

    public g_2(Context context, k_2 options) {
        this.a = context;
        this.b = options;
    }
}
