package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The root table of emoji metadata, a flatbuffer read in place; field 6 holds the entries.
 */
public final class MetadataListTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataListTable(ByteBuffer metadata) {
        this.buffer = metadata.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = this.buffer.position();
        this.position = start + this.buffer.getInt(start);
    }

    /**
     * The field's offset from position, read from the table's vtable; 0 when the field is absent.
     */
    public final int fieldOffset(int field) {
        int vtable = this.position - this.buffer.getInt(this.position);
        return field < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + field) : 0;
    }
}
