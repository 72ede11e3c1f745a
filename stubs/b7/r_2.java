// Stand-in for an R8-merged Firebase holder: A the Google API, B the FirebaseApp, C the installations.
package b7;

import com.google.android.gms.tasks.Task;

public final class r_2 {
    public final Object A;
    public final Object B;
    public final Object C;

    public r_2(Object a, Object b, Object c) {
        this.A = a;
        this.B = b;
        this.C = c;
    }

    /** The failure of a task that did not succeed. */
    public static Exception b(Task task) {
        Exception failure = task.getException();
        return failure != null ? failure : new IllegalStateException("Task did not succeed");
    }
}
