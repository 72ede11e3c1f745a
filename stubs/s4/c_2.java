// Stand-in for R8's outlined StringBuilder helpers.
package s4;

public final class c_2 {
    public static StringBuilder o(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String n(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    /** The error for a collection that had to be empty: it names the first element. */
    public static RuntimeException k(java.util.Iterator iterator) {
        return new IllegalStateException("Unexpected " + iterator.next());
    }
}
