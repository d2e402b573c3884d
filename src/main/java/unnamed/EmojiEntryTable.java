/*
 * Adds no logic of its own; EmojiGlyph reads its fields through the inherited buffer, position and
 * fieldOffset.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji entry of the metadata, read in place: field 4 is its id code point, field 16 the
 * vector of its codepoints.
 */
public final class EmojiEntryTable extends FlatbufferTable {
    public EmojiEntryTable(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
