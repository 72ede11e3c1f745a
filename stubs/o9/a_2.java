// Stand-in for Kotlin's error(message) and require's failure: throw IllegalStateException and IllegalArgumentException.
package o9;

public final class a_2 {
    public static void v(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument no case matches. */
    public static void p() {
        throw new IllegalArgumentException();
    }

    public static void t(String message) {
        throw new IllegalArgumentException(message);
    }
}
