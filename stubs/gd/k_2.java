// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name (runtime.Equality): a is areEqual.
package gd;

public final class k_2 extends runtime.Equality {
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
