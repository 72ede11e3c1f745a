// Stand-in for an R8-merged class; (producer, 14) is datastore's ReplaceFileCorruptionHandler.
package l1;

import kotlin.jvm.functions.Function1;

public class w_2 {
    public final Object target;
    public final int kind;

    public w_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Hands a value to the target function. */
    public void o(Object value) {
        ((Function1) target).invoke(value);
    }

    /** handleCorruption: the data that replaces a corrupt file. */
    public Object a(Object exception) {
        return ((Function1) target).invoke(exception);
    }
}
