// Stand-in for Guava's Preconditions.checkArgument and MathPreconditions.checkRoundingUnnecessary.
package supplier;

public final class Checks {
    public static void checkArgument(long value, String template, boolean ok) {
        if (!ok) throw new IllegalArgumentException(String.format(template, value));
    }

    public static void checkExact(boolean ok) {
        if (!ok) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
}
