// Stand-in for an R8-outlined argument failure.
package diagnostics;

public final class Failures {
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
