// Stand-in for Play services' Preconditions.checkNotNull.
package m7;

public final class i0_2 {
    public static Object g(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
