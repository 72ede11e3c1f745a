/*
 * Checks three things about CompatHelper.wrapSupplier: it calls its delegate only once and then
 * keeps returning the first value; wrapping an already wrapped supplier returns that same object
 * instead of nesting it; and wrapping a SupplierOfInstance gives a Serializable result.
 */
package supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Supplier;
import org.junit.Test;

public class MemoizingSupplierTest {
    @Test
    public void asksTheDelegateOnceAndNeverNests() {
        int[] calls = {0};
        Supplier memo = CompatHelper.wrapSupplier(() -> ++calls[0]);
        assertEquals(1, memo.get());
        assertEquals(1, memo.get());
        assertEquals(1, calls[0]);
        assertSame(memo, CompatHelper.wrapSupplier(memo));
        Supplier kept = CompatHelper.wrapSupplier(new SupplierOfInstance("x"));
        assertTrue(kept instanceof java.io.Serializable);
        assertEquals("x", kept.get());
    }
}
