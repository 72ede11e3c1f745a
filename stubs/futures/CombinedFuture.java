// Stand-in for Guava's CombinedFuture (shaded): once its inputs are done, completes with what its task returns.
package futures;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public final class CombinedFuture extends AbstractFuture<Object> {
    public final ImmutableList inputs;
    public final boolean allMustSucceed;
    public CombinerTask task;

    public CombinedFuture(ImmutableList inputs, boolean allMustSucceed) {
        this.inputs = inputs;
        this.allMustSucceed = allMustSucceed;
    }

    public void init() {
        Futures.FutureCombiner combiner = allMustSucceed ? Futures.whenAllSucceed(inputs) : Futures.whenAllComplete(inputs);
        // Runs the task directly; Guava's CombinedFuture runs it on its given executor.
        setFuture(combiner.callAsync(task, MoreExecutors.directExecutor()));
    }
}
