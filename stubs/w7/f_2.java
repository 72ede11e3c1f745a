// Stand-in for an R8 bag of statics: Kotlin's closeFinally and AppCompatResources.getDrawable (C).
package w7;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Closeable;
import java.io.IOException;

public final class f_2 {
    /** closeFinally: closes, keeping a close failure as suppressed when the block already threw. */
    public static void j(Closeable closeable, Throwable cause) throws IOException {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static Drawable C(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
