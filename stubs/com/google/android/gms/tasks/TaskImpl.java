// Stand-in for Play services' Task implementation: completes once, then runs its continuations on their executors.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

final class TaskImpl extends Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A failed task throws IllegalStateException here, while Play services throws
        // RuntimeExecutionException wrapping the failure.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /** Completes the task with a result, or with an exception when it is not null. */
    void complete(Object value, Exception failure) {
        ArrayList<Runnable> ready;
        synchronized (this) {
            // A second completion throws a plain IllegalStateException here, while Play services
            // throws DuplicateTaskCompletionException, a subclass of it.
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
    synchronized Object await() throws ExecutionException, InterruptedException {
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

    @Override
    public TaskImpl addOnFailureListener(Executor executor, OnFailureListener listener) {
        then(executor, () -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    /** On the main thread. */
    @Override
    public TaskImpl addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(new Handler(Looper.getMainLooper())::post, listener);
    }

    /** A failure passes on; a success runs the continuation, and the new task completes as the task it returns. */
    @Override
    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return continueWithTask(executor, task -> {
            if (exception != null) throw exception;
            return continuation.then(result);
        });
    }

    /** The continuation's return value is the new task's result. */
    @Override
    public TaskImpl continueWith(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        then(executor, () -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** The new task completes as the task the continuation returns. */
    @Override
    public TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        then(executor, () -> {
            try {
                TaskImpl inner = (TaskImpl) continuation.then(this);
                inner.then(Runnable::run, () -> next.complete(inner.result, inner.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** The listener runs on the main thread once the task completes. */
    @Override
    public TaskImpl addOnCompleteListener(OnCompleteListener listener) {
        then(new Handler(Looper.getMainLooper())::post, () -> listener.onComplete(this));
        return this;
    }
}
