// Stand-in for Kotlin's error(message): throws IllegalStateException.
package o9;

public final class a_2 {
    public static void v(String message) {
        throw new IllegalStateException(message);
    }
}
