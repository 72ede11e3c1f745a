// Stand-in for emoji2's MetadataRepo (the emoji font and its metadata).
package glyphs;

public class GlyphRepository {
}
