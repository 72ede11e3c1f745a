// Stand-in for kotlin.text.Charsets.
package od;

public final class c_2 {
    public static final java.nio.charset.Charset a = kotlin.text.Charsets.UTF_8;
}
