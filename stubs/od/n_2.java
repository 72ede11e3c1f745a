// Stand-in for kotlin.text.StringsKt (toLongOrNull, toIntOrNull).
package od;

public final class n_2 {
    public static Long g(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    public static Integer f(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
