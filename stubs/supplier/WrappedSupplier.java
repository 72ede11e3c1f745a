// Stand-in for Guava's memoizing supplier (package-private there): asks the delegate once and keeps the value.
package supplier;

import com.google.common.base.Supplier;

public class WrappedSupplier implements Supplier {
    public final Supplier delegate;
    private volatile boolean initialized;
    private Object value;

    public WrappedSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
