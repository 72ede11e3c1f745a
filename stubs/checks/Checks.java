// Stand-in for Play services' Preconditions.
package checks;

import android.text.TextUtils;

public final class Checks {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    /** kotlin's checkNotNull failure. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An R8-outlined state failure. */
    public static void reportUnexpected(String message) {
        throw new IllegalStateException(message);
    }
}
