/*
 * Names an emoji by its slot in the repository's metadata list; metadata walks the list's vector
 * again on every call, and codepointAt reads from the codepoints vector of that entry.
 */
package unnamed;

/**
 * The entry at index in a repository's metadata list.
 */
public final class EmojiGlyph {
    public final EmojiRepository repository;
    public final int index;

    public EmojiGlyph(EmojiRepository repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public final EmojiEntryTable metadata() {
        MetadataListTable list = this.repository.metadataReader;
        // Vtable offset 6 is slot 1 of the list table; the field holds an offset that, added to
        // the field's own address, reaches the vector's length word.
        int field = list.position + list.fieldOffset(6);
        // Vector elements follow its length, each an offset to the entry relative to itself.
        int element = field + list.buffer.getInt(field) + 4 + (this.index << 2);
        return new EmojiEntryTable(list.buffer, element + list.buffer.getInt(element));
    }

    public final int codepointAt(int i) {
        EmojiEntryTable entry = metadata();
        int field = entry.position + entry.fieldOffset(16);
        // Element i lies 4 + 4·i bytes past the length word, so i 2 reads 12 bytes past it; i must
        // be below the vector's length, which nothing here checks.
        return entry.buffer.getInt(field + entry.buffer.getInt(field) + 4 + (i << 2));
    }
}
