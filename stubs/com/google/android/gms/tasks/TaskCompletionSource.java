// Stand-in for Play services' TaskCompletionSource: completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final tasks.Task task = new tasks.Task();

    public tasks.Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public boolean trySetResult(Object result) {
        return tryComplete(result, null);
    }

    public boolean trySetException(Exception exception) {
        return tryComplete(null, exception);
    }

    /** Completes the task unless it has completed already. */
    private boolean tryComplete(Object result, Exception exception) {
        synchronized (task) {
            if (task.n() || task.i() != null) return false;
            task.complete(result, exception);
            return true;
        }
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
