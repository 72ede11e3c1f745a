// Stand-in for the record plugin's main-thread dispatcher.
package dispatch;

import android.os.Handler;
import android.os.Looper;

public final class Dispatcher {
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static void post(kotlin.jvm.functions.Function0 step) {
        main.post(step::invoke);
    }
}
