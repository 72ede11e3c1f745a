// Stand-in for R8's outlined Kotlin Intrinsics.areEqual (k) and null-safe hashCode (o).
package android.support.v4.media.session;

import java.util.Objects;

public final class b_2 {
    public static boolean k(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int o(Object value) {
        return Objects.hashCode(value);
    }
}
