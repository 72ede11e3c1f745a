// Stand-in for kotlin.text.StringsKt (trim).
package strings;

public final class StringIndex {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
