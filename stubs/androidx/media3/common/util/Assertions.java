// Stand-in for media3's Assertions: checkArgument and checkState.
package androidx.media3.common.util;

public final class Assertions {
    /** An IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** An IllegalStateException when the condition is false. */
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
