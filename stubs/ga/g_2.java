// Stand-in for R8's outlined StringBuilder helpers.
package ga;

public final class g_2 {
    public static void s(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String n(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static StringBuilder p(long value, String a, String b) {
        return new StringBuilder(a).append(value).append(b);
    }
}
