/*
 * Supplier that always returns the value it was built with. Equality and hashing follow that
 * value, so two instances holding equal values are interchangeable.
 */
package supplier;

import java.io.Serializable;
import java.util.Arrays;

import com.google.common.base.Objects;
import com.google.common.base.Supplier;

public final class SupplierOfInstance implements Supplier, Serializable {
    public final Object value;

    public SupplierOfInstance(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SupplierOfInstance) {
            SupplierOfInstance that = (SupplierOfInstance) obj;
            return Objects.equal(this.value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array stays consistent with equals, including when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.value + ")";
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
