// Stand-in for an R8-merged runnable; kind 1 is androidx.core CallbackWithHandler's typeface delivery.
package futures;

import android.graphics.Typeface;

import callbacks.FontCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Every kind delivers value to target as a typeface.
     */
    @Override
    public void run() {
        ((FontCallback) target).onTypefaceRetrieved((Typeface) value);
    }
}
