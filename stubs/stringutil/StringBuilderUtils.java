// Stand-in for R8's outlined StringBuilder helper (ga.g_2.s).
package stringutil;

public final class StringBuilderUtils {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        ga.g_2.s(builder, a, b, c, d);
    }
}
