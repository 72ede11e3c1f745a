// Stand-in for emoji2's TypefaceEmojiRasterizer with its flatbuffers metadata item (buffer, position, vtable lookup).
package emoji;

import java.nio.ByteBuffer;

public final class GlyphMetadata {
    /** 0 not checked yet, 1 no glyph, 2 has a glyph. */
    public int glyphState;
    public ByteBuffer buffer;
    public int position;

    public GlyphMetadata table() {
        return this;
    }

    /** The field's offset from its table, or 0 when the vtable has no such field. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
