// Stand-in for R8's outlined StringBuilder joins.
package text;

public final class StringBuilderUtils {
    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
