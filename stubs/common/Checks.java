// Stand-in for Play services' Preconditions.checkNotNull.
package common;

public final class Checks {
    public static Object notNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
