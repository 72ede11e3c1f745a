/*
 * Android Handler bound to the main looper by default, or to a looper the caller supplies.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler() {
        super(Looper.getMainLooper());
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
