/*
 * Supplies the step that runs after an earlier Task finishes: the constructor fixes kind, the
 * shared holder and the executor, and then() reads the holder's fields A and B (kind 0) or C
 * (other kinds) and hands the follow-up result to a TaskFunction running on that executor. then()
 * returns the new Task at once rather than waiting for it.
 */
package app.task;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

/**
 * Continuation selected by kind. Kind 0 builds and sends a request from the Pair result of the
 * input task. Any other kind chains a second task. In both branches, unless task.isSuccessful() the
 * method returns Tasks.forException(...) of the input task, and nothing after it runs.
 */
public final class ChainedTask implements Continuation {
    public final int kind;
    public final b7.r_2 holder;
    public final ExecutorService executor;

    public ChainedTask(b7.r_2 holder, ExecutorService executor, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.executor = executor;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0: {
                if (!task.isSuccessful()) {
                    return Tasks.forException(b7.r_2.b(task));
                }
                String str = (String) ((Pair) task.getResult()).first;
                String str2 = (String) ((Pair) task.getResult()).second;
                b7.r_2 source = holder;
                z8.f_2 config = (z8.f_2) source.B;
                config.a();
                z8.h_2 settings = config.c;
                String str3 = settings.a;
                config.a();
                String str4 = settings.b;
                String fid = ja.t_2.f(config);
                i7.c_2 request = new i7.c_2(fid, str4, str3, str, str2);
                k7.o_2 api = (z7.f_2) source.A;
                api.getClass();
                l7.k_2 builder = l7.l_2.a();
                builder.d = new j7.d_2[]{i7.j.a};
                builder.c = new y8.f0_2(2, api, request);
                builder.a = 39001;
                Task poll = api.d(0, builder.g());
                // TaskFunction gets the first Pair value and 2, and continueWith maps the polled
                // result on executor.
                TaskFunction taskFunction = new TaskFunction(str, 2);
                return poll.continueWith(executor, taskFunction);
            }
            default: {
                if (!task.isSuccessful()) {
                    return Tasks.forException(b7.r_2.b(task));
                }
                String value = ((ea.i_2) task.getResult()).a();
                b7.r_2 source = holder;
                Task nextTask = ((ea.d_2) (ea.e_2) source.C).c();
                // continueWithTask is used here because this TaskFunction yields a Task, and the
                // returned Task completes only when that one does; it is built from the holder and
                // the value taken from the first result.
                TaskFunction taskFunction = new TaskFunction(source, value);
                return nextTask.continueWithTask(executor, taskFunction);
            }
        }
    }
}
