// Stand-in for kotlinx-coroutines-android's HandlerContext: the handler delayed blocks are posted to.
package scheduling;

import android.os.Handler;

public class DelayedRunner {
    public final Handler handler;

    public DelayedRunner(Handler handler) {
        this.handler = handler;
    }
}
