// Stand-in for kotlin.text.StringsKt (lastIndexOf, removePrefix, trim, contains, substringAfterLast, trimEnd).
package od;

public final class p_2 {
    public static int r(String text, String part) {
        return text.lastIndexOf(part);
    }

    public static String t(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static CharSequence y(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean k(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    public static String v(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String z(String text, char c) {
        return kotlin.text.StringsKt.trimEnd(text, new char[]{c});
    }
}
