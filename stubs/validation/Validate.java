// Stand-in for media3's Assertions.checkArgument.
package validation;

public final class Validate {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
