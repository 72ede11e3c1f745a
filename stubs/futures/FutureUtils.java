// Stand-in for Guava's Futures (shaded), handing on to Guava.
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    public static ListenableFuture immediateFailedFuture(Throwable t) {
        return Futures.immediateFailedFuture(t);
    }
}
