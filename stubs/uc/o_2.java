// Stand-in for kotlin.collections.CollectionsKt (throwIndexOverflow).
package uc;

public final class o_2 {
    public static void e() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
