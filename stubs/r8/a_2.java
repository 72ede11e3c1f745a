// Stand-in for Play services' TfLiteClient: initialize starts the TFLite runtime, here the in-process stand-in interpreter, which needs no module.
package r8;

import android.content.Context;

public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** initialize(options): a task that completes once the runtime is ready. */
    public final m8.j a(n8.c_2 options) {
        m8.t_2 task = new m8.t_2();
        task.complete(null, null);
        return task;
    }
}
