/*
 * Builds an emoji lookup from a metadata table: for each list entry it writes the entry's id into
 * emojiChars and adds a glyph to a tree rooted at rootNode, keyed by the entry's codepoints.
 */
package unnamed;

import android.graphics.Typeface;

public final class EmojiRepository {
    public final GlyphNode rootNode;
    public final MetadataListTable metadataReader;
    public final char[] emojiChars;
    public final Typeface typeface;

    public EmojiRepository(Typeface typeface, MetadataListTable metadataReader) {
        int listLength;
        this.typeface = typeface;
        this.metadataReader = metadataReader;
        this.rootNode = new GlyphNode(1024);
        // Field 6 holds the metadata list; an offset of 0 means it is absent, which gives an empty
        // repository.
        int listOffset = metadataReader.fieldOffset(6);
        if (listOffset != 0) {
            int i = listOffset + metadataReader.position;
            // The int at i is a relative offset to the vector, whose first int is its element
            // count.
            listLength = metadataReader.buffer.getInt(metadataReader.buffer.getInt(i) + i);
        } else {
            listLength = 0;
        }
        // Two chars per entry: each id is written as one or two UTF-16 units starting at index *
        // 2, so entry 3 starts at char 6.
        char[] chars = new char[listLength << 1];
        this.emojiChars = chars;
        for (int index = 0; index < listLength; index++) {
            int charIndex = index << 1;
            EmojiGlyph glyph = new EmojiGlyph(this, index);
            EmojiEntryTable entry = glyph.metadata();
            int idOffset = entry.fieldOffset(4);
            Character.toChars(idOffset != 0 ? entry.buffer.getInt(idOffset + entry.position) : 0, chars, charIndex);
            int codepointsOffset = entry.fieldOffset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int i = codepointsOffset + entry.position;
                codepointsLength = entry.buffer.getInt(entry.buffer.getInt(i) + i);
            } else {
                codepointsLength = 0;
            }
            // An entry with no codepoints cannot be placed in the tree, so the whole build fails.
            if (codepointsLength <= 0) {
                throw new IllegalArgumentException("invalid metadata codepoint length");
            }
            this.rootNode.add(glyph, 0, codepointsLength - 1);
        }
    }
}
