// Stand-in for emoji2's EmojiSpan: marks the range of text one emoji takes.
package emoji;

public class GlyphSpan {
}
