/*
 * Each node maps a codepoint to a child. add walks or creates children one codepoint at a time,
 * and a node holding a glyph marks a complete sequence that may still have longer sequences below
 * it.
 */
package unnamed;

import android.util.SparseArray;

/**
 * A trie over codepoints: the path of an emoji's codepoints from the root ends at its glyph.
 */
public final class GlyphNode {
    public final SparseArray<GlyphNode> children;
    public EmojiGlyph glyph;

    public GlyphNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /**
     * Puts the glyph at the end of the path of its codepoints start..end, end inclusive.
     */
    public final void add(EmojiGlyph glyph, int start, int end) {
        int codepoint = glyph.codepointAt(start);
        GlyphNode child = this.children.get(codepoint);
        if (child == null) {
            child = new GlyphNode(1);
            this.children.put(codepoint, child);
        }
        // Recursion stops at end, and start must not exceed end: codepoints [0x263A, 0xFE0F] added
        // with start 0 and end 1 put the glyph on the 0xFE0F child of the 0x263A node.
        if (end > start) {
            child.add(glyph, start + 1, end);
        } else {
            child.glyph = glyph;
        }
    }
}
