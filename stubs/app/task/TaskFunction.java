// Stand-in for R8-merged Firebase continuations: (id, 2) ends the read; (holder, token) pairs the installation id with the token.
package app.task;

import android.util.Pair;

import com.google.android.gms.tasks.Tasks;

public final class TaskFunction implements m8.c_2 {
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
    public Object q(m8.j task) throws Exception {
        if (target == null) {
            // The read's outcome: its result, or its failure passed on.
            if (!task.n()) throw b7.r_2.b(task);
            return task.j();
        }
        if (!task.n()) return Tasks.forException(b7.r_2.b(task));
        return Tasks.forResult(new Pair<>((String) task.j(), (String) value));
    }
}
