// Stand-in for the continuation a secure-storage task resumes: holds the value and wakes whoever waits for it.
package storage;

import java.util.concurrent.CountDownLatch;

public final class ResultCallback {
    public Object value;
    private final CountDownLatch done = new CountDownLatch(1);

    public void resume(Object result) {
        value = result;
        done.countDown();
    }

    /** Waits until the task resumed this callback. */
    public ResultCallback await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }
}
