// Stand-in for Play services' Tasks: run a callable into a task, a finished or failed task, and waiting for a task.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static Task call(Executor executor, Callable callable) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public static Task forResult(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.getTask();
    }

    public static Task forException(Exception exception) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(exception);
        return source.getTask();
    }

    /** The task's result; its exception comes wrapped in an ExecutionException. */
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        // Play services throws IllegalStateException when await runs on the main thread, but this
        // stub waits on any thread.
        return ((TaskImpl) task).await();
    }
}
