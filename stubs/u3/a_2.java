// Stand-in for R8's outlined helpers: one step of a hashCode, and string joins.
package u3;

public final class a_2 {
    public static int f(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String j(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String o(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String h(int value, String a, String b) {
        return a + value + b;
    }
}
