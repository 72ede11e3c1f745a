// Stand-in for androidx.core CallbackWithHandler's failure runnable.
package font;

import callbacks.FontCallback;

public final class FailureNotifier implements Runnable {
    public final FontCallback callback;
    public final int reason;

    public FailureNotifier(FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
