// Stand-in for kotlin.io.closeFinally: closes, keeping a close failure as suppressed by the cause.
package resource;

import java.io.Closeable;

public final class ResourceUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
