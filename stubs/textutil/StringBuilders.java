// Stand-in for R8's outlined StringBuilder helper (s4.c_2.n).
package textutil;

public final class StringBuilders {
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return s4.c_2.n(builder, a, b);
    }
}
