// Stand-in for media3's Assertions (checkArgument, checkState).
package validation;

public final class Validate {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
