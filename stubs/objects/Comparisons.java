// Stand-in for Guava's Objects.equal.
package objects;

public final class Comparisons {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
