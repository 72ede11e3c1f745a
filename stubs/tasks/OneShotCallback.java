// Stand-in for kotlinx-coroutines' Task await: done is set while the waiter can still be resumed.
package tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public class OneShotCallback {
    public final AtomicBoolean done = new AtomicBoolean(true);
}
