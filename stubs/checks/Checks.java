// Stand-in for outlined IllegalStateException throws: Kotlin's checkNotNull failure and an R8-outlined state failure.
package checks;

public final class Checks {
    /** kotlin's checkNotNull failure. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** An R8-outlined state failure. */
    public static void reportUnexpected(String message) {
        throw new IllegalStateException(message);
    }
}
