/*
 * Starts one HandlerThread on construction and binds a Handler to its looper, so functions given
 * to runOnThread run one after another on that thread.
 */
package app.audio;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.jvm.functions.Function0;

public final class BackgroundThreadRunner {
    public final Handler handler;
    public final HandlerThread thread;

    public BackgroundThreadRunner() {
        HandlerThread handlerThread = new HandlerThread("com.llfbandit.record");
        handlerThread.start();
        this.thread = handlerThread;
        this.handler = new Handler(handlerThread.getLooper());
    }

    public final void runOnThread(Function0 fn) {
        // Throws NullPointerException at once when fn is null.
        fn.getClass();
        fb.a_2 act = new fb.a_2(fn, 2);
        handler.post(act);
    }
}
