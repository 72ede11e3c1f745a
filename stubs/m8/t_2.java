// Stand-in for Play services' Task implementation: completes once, then runs its continuations on their executors.
package m8;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class t_2 extends j {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean n() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object j() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception i() {
        return exception;
    }

    /** Completes the task with a result, or with an exception when it is not null. */
    public final void complete(Object value, Exception failure) {
        ArrayList<Runnable> ready;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = failure;
            ready = new ArrayList<>(waiting);
            waiting.clear();
            notifyAll();
        }
        for (Runnable r : ready) r.run();
    }

    /** Waits for completion: the result, or the failure as an ExecutionException. */
    public synchronized Object await() throws ExecutionException, InterruptedException {
        while (!complete) wait();
        if (exception != null) throw new ExecutionException(exception);
        return result;
    }

    private void then(Executor executor, Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(r));
                return;
            }
        }
        executor.execute(r);
    }

    /** addOnFailureListener. */
    public t_2 addListener(Executor executor, tasks.FailureListener listener) {
        then(executor, () -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    /** addOnFailureListener on the executor. */
    public t_2 h(Executor executor, tasks.FailureListener listener) {
        return addListener(executor, listener);
    }

    /** addOnFailureListener on the main thread. */
    public t_2 e(tasks.FailureListener listener) {
        return addListener(new Handler(Looper.getMainLooper())::post, listener);
    }

    /** onSuccessTask: a failure passes on; a success runs the step, and the new task completes as the task it returns. */
    @Override
    public t_2 o(Executor executor, tasks.SuccessStep step) {
        return h(executor, (c_2) task -> {
            if (exception != null) throw exception;
            return step.then(result);
        });
    }

    /** continueWith: the continuation's return value is the new task's result. */
    public t_2 g(Executor executor, c_2 continuation) {
        t_2 next = new t_2();
        then(executor, () -> {
            try {
                next.complete(continuation.q(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** continueWithTask: the new task completes as the task the continuation returns. */
    public t_2 h(Executor executor, c_2 continuation) {
        t_2 next = new t_2();
        then(executor, () -> {
            try {
                t_2 inner = (t_2) continuation.q(this);
                inner.then(Runnable::run, () -> next.complete(inner.result, inner.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** addOnCompleteListener: the listener runs on the main thread once the task completes. */
    @Override
    public t_2 c(e_2 listener) {
        then(new Handler(Looper.getMainLooper())::post, () -> listener.v(this));
        return this;
    }
}
