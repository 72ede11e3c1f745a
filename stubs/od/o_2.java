// Stand-in for kotlin.text.StringsKt (startsWith).
package od;

public final class o_2 {
    public static boolean j(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
