/*
 * Base for reading flatbuffer tables in place: a subclass supplies a buffer and a table start, and
 * fieldOffset finds a field through the table's vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table read in place at position of buffer.
 */
public abstract class FlatbufferTable {
    public final ByteBuffer buffer;
    public final int position;

    protected FlatbufferTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * The field's offset from position, read from the table's vtable; 0 when the field is absent.
     */
    public final int fieldOffset(int field) {
        // The table's first int is a signed distance, and subtracting it from the table's position
        // gives the vtable.
        int vtable = this.position - this.buffer.getInt(this.position);
        // The vtable starts with its own byte size, so an offset at or past that size reads as
        // absent; a vtable of size 8 has only slots 4 and 6.
        return field < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + field) : 0;
    }
}
