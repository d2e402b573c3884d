package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji entry of the metadata, read in place: field 4 is its id code point, field 16 the
 * vector of its codepoints.
 */
public final class EmojiEntryTable {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiEntryTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * The field's offset from position, read from the table's vtable; 0 when the field is absent.
     */
    public final int fieldOffset(int field) {
        int vtable = this.position - this.buffer.getInt(this.position);
        return field < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + field) : 0;
    }
}
