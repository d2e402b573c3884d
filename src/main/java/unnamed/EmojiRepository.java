package unnamed;

import android.graphics.Typeface;

/**
 * Builds a per-entry char table and a glyph lookup from emoji metadata in which fields read
 * through offsets, 0 meaning absent.
 */
public final class EmojiRepository {
    public final GlyphNode glyphCache;
    public final MetadataListTable metadataReader;
    public final char[] emojiChars;
    public final Typeface typeface;

    public EmojiRepository(Typeface typeface, MetadataListTable metadataReader) {
        int listLength;
        this.typeface = typeface;
        this.metadataReader = metadataReader;
        this.glyphCache = new GlyphNode(1024);
        // An absent field 6 means an empty list; otherwise the stored relative offset leads to a
        // vector whose first int is its length.
        int listOffset = metadataReader.fieldOffset(6);
        if (listOffset != 0) {
            int i = listOffset + metadataReader.position;
            listLength = metadataReader.buffer.getInt(metadataReader.buffer.getInt(i) + i);
        } else {
            listLength = 0;
        }
        // Two chars per entry because Character.toChars writes a surrogate pair for supplementary
        // code points; e.g. 3 entries need 6 chars, entry 2 at chars[4..5].
        char[] chars = new char[listLength << 1];
        this.emojiChars = chars;
        int listOffset2 = metadataReader.fieldOffset(6);
        int listLength2;
        if (listOffset2 != 0) {
            int i = listOffset2 + metadataReader.position;
            listLength2 = metadataReader.buffer.getInt(metadataReader.buffer.getInt(i) + i);
        } else {
            listLength2 = 0;
        }
        for (int index = 0; index < listLength2; index++) {
            int charIndex = index << 1;
            EmojiGlyph glyph = new EmojiGlyph(this, index);
            EmojiEntryTable entry = glyph.metadata();
            int idOffset = entry.fieldOffset(4);
            // A missing id field writes code point 0; an invalid code point makes toChars throw
            // IllegalArgumentException.
            Character.toChars(idOffset != 0 ? entry.buffer.getInt(idOffset + entry.position) : 0, chars, charIndex);
            EmojiEntryTable entry2 = glyph.metadata();
            int codepointsOffset = entry2.fieldOffset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int i = codepointsOffset + entry2.position;
                codepointsLength = entry2.buffer.getInt(entry2.buffer.getInt(i) + i);
            } else {
                codepointsLength = 0;
            }
            // Every entry needs at least one codepoint; one empty entry aborts construction of the
            // whole repository.
            if (codepointsLength <= 0) {
                throw new IllegalArgumentException("invalid metadata codepoint length");
            }
            GlyphNode node = this.glyphCache;
            EmojiEntryTable entry3 = glyph.metadata();
            int codepointsOffset3 = entry3.fieldOffset(16);
            int codepointsLength3;
            if (codepointsOffset3 != 0) {
                int i = codepointsOffset3 + entry3.position;
                codepointsLength3 = entry3.buffer.getInt(entry3.buffer.getInt(i) + i);
            } else {
                codepointsLength3 = 0;
            }
            // The end index is inclusive, covering codepoints 0 through length-1.
            node.add(glyph, 0, codepointsLength3 - 1);
        }
    }
}
