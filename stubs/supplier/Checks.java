// Stand-in for Guava's MathPreconditions.checkRoundingUnnecessary, which Guava keeps package-private.
package supplier;

public final class Checks {
    public static void checkExact(boolean ok) {
        if (!ok) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
}
