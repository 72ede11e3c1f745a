// Stand-in for Play services' TaskCompletionSource: completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public Task getTask() {
        return task;
    }

    /**
     * Play services throws when the task is already complete; this setResult makes no check
     * itself.
     */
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
            if (task.isSuccessful() || task.getException() != null) return false;
            task.complete(result, exception);
            return true;
        }
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
