// Stand-in for kotlin.text.StringsKt (lastIndexOf, removePrefix).
package od;

public final class p_2 {
    public static int r(String text, String part) {
        return text.lastIndexOf(part);
    }

    public static String t(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }
}
