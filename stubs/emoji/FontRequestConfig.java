// Stand-in for emoji2's FontRequestEmojiCompatConfig: the loader of the downloadable emoji font.
package emoji;

public final class FontRequestConfig {
    public final FontLoader loader;

    public FontRequestConfig(FontLoader loader) {
        this.loader = loader;
    }
}
