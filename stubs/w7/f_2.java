// Stand-in for an R8 bag of statics: Play services' Tasks (forResult, forException, await), Kotlin's closeFinally and AppCompatResources.getDrawable (C).
package w7;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Closeable;
import java.io.IOException;

public final class f_2 {
    public static m8.t_2 x(Object result) {
        m8.t_2 task = new m8.t_2();
        task.complete(result, null);
        return task;
    }

    public static m8.t_2 w(Exception exception) {
        m8.t_2 task = new m8.t_2();
        task.complete(null, exception);
        return task;
    }

    /** await: blocks until the task completes; its failure comes as an ExecutionException. */
    public static Object d(m8.t_2 task) throws java.util.concurrent.ExecutionException, InterruptedException {
        return task.await();
    }

    /** closeFinally: closes, keeping a close failure as suppressed when the block already threw. */
    public static void j(Closeable closeable, Throwable cause) throws IOException {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static Drawable C(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
