// Stand-in for an R8 singleton Continuation that drops the outcome of the task before it (already logged by its failure listener).
package p5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class a0_2 implements Continuation {
    public static final a0_2 A = new a0_2();

    @Override
    public Object then(Task task) {
        return null;
    }
}
