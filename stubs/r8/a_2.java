// Stand-in for Play services' TfLiteClient: initialize requests the TFLite modules and loads the TFLite one (app.dynamite), off the main thread.
package r8;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.dynamite.DynamiteInitializer;

public final class a_2 {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** initialize(options): a task that completes once the TFLite module is loaded, or fails without one. */
    public final Task a(n8.c_2 options) {
        return new DynamiteInitializer(context, EXECUTOR, 0).requestModules(options);
    }
}
