// Stand-in for Kotlin's Intrinsics (renamed): the lateinit check and areEqual hand on to kotlin-stdlib.
package runtime;

public class Equality {

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
