// Stand-in for Play services' TaskCompletionSource: completes its task once.
package tasks;

public class TaskCompletionSource {
    public final Task task = new Task();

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

    /** trySetResult under the name MultiPurposeHolder calls. */
    public boolean complete(Object result) {
        return trySetResult(result);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
