// Stand-in for R8's outlined rethrow: a checked failure leaves as a RuntimeException.
package support;

public final class Failures {
    public static void propagate(Throwable error) {
        throw new RuntimeException(error);
    }
}
