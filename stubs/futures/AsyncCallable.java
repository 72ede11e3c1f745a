// Stand-in for Guava's AsyncCallable (shaded).
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public interface AsyncCallable {
    ListenableFuture call() throws ExecutionException;
}
