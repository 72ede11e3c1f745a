// Stand-in for Kotlin's Intrinsics (renamed): the lateinit check hands on to kotlin-stdlib.
package runtime;

public final class Equality {
    private Equality() {
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
