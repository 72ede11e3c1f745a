// Stand-in for Play services' Continuation: then(task) runs when the task completes.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
