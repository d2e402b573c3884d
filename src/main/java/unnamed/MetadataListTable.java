/*
 * Opens the root of an emoji flatbuffer for EmojiSupport and EmojiGlyph, which follow its field to
 * the vector of entries.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The root table of emoji metadata, a flatbuffer read in place; field 6 holds the entries.
 */
public final class MetadataListTable extends FlatbufferTable {
    public MetadataListTable(ByteBuffer metadata) {
        // The duplicate has its own byte order and position, so the table reads little-endian
        // while the caller's buffer keeps its own settings.
        super(metadata.duplicate().order(ByteOrder.LITTLE_ENDIAN), rootPosition(metadata));
    }

    /**
     * The metadata starts with the little-endian offset of its root table.
     */
    private static int rootPosition(ByteBuffer metadata) {
        int start = metadata.position();
        // Absolute reads ignore position, so the stored offset is added to the start: start 0 with
        // a stored 12 puts the root at byte 12.
        return start + metadata.duplicate().order(ByteOrder.LITTLE_ENDIAN).getInt(start);
    }
}
