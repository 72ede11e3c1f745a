// Stand-in for kotlin.text.Charsets.UTF_8.
package encoding;

public final class CharsetHolder {
    public static final java.nio.charset.Charset charset = kotlin.text.Charsets.UTF_8;
}
