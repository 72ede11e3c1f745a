// Stand-in for Guava's CombinedFuture.AsyncCallableInterruptibleTask (shaded): runs the combiner's callable.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class CombinerTask implements com.google.common.util.concurrent.AsyncCallable<Object> {
    public final CombinedFuture future;
    public final AsyncCallable callable;

    public CombinerTask(CombinedFuture future, AsyncCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public ListenableFuture<Object> call() throws Exception {
        // Returns null unchecked, unlike Guava's task, which throws.
        return callable.call();
    }
}
