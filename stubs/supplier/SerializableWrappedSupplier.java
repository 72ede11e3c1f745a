// Stand-in for Guava's serializable memoizing supplier.
package supplier;

public class SerializableWrappedSupplier extends WrappedSupplier implements java.io.Serializable {
    public SerializableWrappedSupplier(Supplier delegate) {
        super(delegate);
    }
}
