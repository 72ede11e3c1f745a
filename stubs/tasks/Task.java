// Stand-in for Play services' Task: a result or an exception, set once, that other threads can wait for.
package tasks;

import java.util.concurrent.CountDownLatch;

public class Task {
    public final CountDownLatch done = new CountDownLatch(1);
    Object result;
    Exception exception;

    synchronized boolean complete(Object result, Exception exception) {
        if (done.getCount() == 0) return false;
        this.result = result;
        this.exception = exception;
        done.countDown();
        return true;
    }

    public boolean isComplete() {
        return done.getCount() == 0;
    }

    public Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
