// Stand-in for Guava's serializable memoizing supplier (package-private there).
package supplier;

import com.google.common.base.Supplier;

public class SerializableWrappedSupplier extends WrappedSupplier implements java.io.Serializable {
    public SerializableWrappedSupplier(Supplier delegate) {
        super(delegate);
    }
}
