// Stand-in for androidx.concurrent's ResolvableFuture, on Guava's AbstractFuture (j = set, k = setException).
package s;

public class h_2 extends com.google.common.util.concurrent.AbstractFuture<Object> {
    public boolean j(Object value) {
        return set(value);
    }

    public boolean k(Throwable t) {
        return setException(t);
    }
}
