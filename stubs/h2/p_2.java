// Stand-in for an R8 outline: throws the NullPointerException that a generated value class reports.
package h2;

public final class p_2 {
    public static void m(String message) {
        throw new NullPointerException(message);
    }
}
