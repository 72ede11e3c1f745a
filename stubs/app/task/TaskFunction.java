// Stand-in for R8-merged Firebase continuations: (id, 2) ends the read; (holder, token) pairs the installation id with the token.
package app.task;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskFunction implements Continuation {
    public final Object target;
    public final Object value;

    public TaskFunction(String id, int kind) {
        this.target = null;
        this.value = id;
    }

    public TaskFunction(b7.r_2 holder, String token) {
        this.target = holder;
        this.value = token;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (target == null) {
            // The read's outcome: its result, or its failure passed on.
            if (!task.isSuccessful()) throw b7.r_2.b(task);
            return task.getResult();
        }
        if (!task.isSuccessful()) return Tasks.forException(b7.r_2.b(task));
        return Tasks.forResult(new Pair<>((String) task.getResult(), (String) value));
    }
}
