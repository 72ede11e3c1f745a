// Stand-in for Guava's Supplier.
package supplier;

public interface Supplier {
    Object get();
}
