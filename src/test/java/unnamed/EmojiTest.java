/*
 * Builds small emoji flatbuffers in memory and checks how EmojiRepository, EmojiInitTask,
 * EmojiSupport and ExecutorCallback use them. The checks cover the chars and trie built from the
 * entries, loading on the worker thread with success and failure, and a callback wrapper that
 * shuts its executor down even when the callback throws.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
    /**
     * Emoji metadata with one entry per array: its id code point, then its codepoints.
     */
    private static ByteBuffer metadata(int[]... entries) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int[] tables = new int[entries.length];
        for (int i = 0; i < entries.length; i++) {
            int[] entry = entries[i];
            // The vector holds every value but the first, which is the id; they are added last to
            // first because the builder writes from back to front.
            builder.startVector(4, entry.length - 1, 4);
            for (int j = entry.length - 1; j > 0; j--) {
                builder.addInt(entry[j]);
            }
            int codepoints = builder.endVector();
            // Seven slots: slot 0 is the id, at vtable offset 4, and slot 6 holds the codepoints,
            // at offset 16, as EmojiGlyph reads them.
            builder.startTable(7);
            builder.addInt(0, entry[0], 0);
            // An entry of one value gets no codepoints field, which the repository rejects.
            if (entry.length > 1) {
                builder.addOffset(6, codepoints, 0);
            }
            tables[i] = builder.endTable();
        }
        int list = builder.createVectorOfTables(tables);
        // The entries vector goes in slot 1, which is vtable offset 6, where EmojiGlyph looks.
        builder.startTable(2);
        builder.addOffset(1, list, 0);
        builder.finish(builder.endTable());
        // dataBuffer is positioned at the start of the finished data, where the root offset sits.
        return builder.dataBuffer();
    }

    /**
     * Three entries: a single codepoint, a pair whose id 0xF0001 is not among its codepoints, and
     * 0x263A followed by 0xFE0F.
     */
    private static final ByteBuffer EMOJI = metadata(new int[]{0x1F600, 0x1F600}, new int[]{0xF0001, 0x1F1EB, 0x1F1F7}, new int[]{0x263A, 0x263A, 0xFE0F});

    @Test
    public void repositoryBuildsCharsAndTrie() {
        EmojiRepository repository = new EmojiRepository(null, new MetadataListTable(EMOJI));
        // Each id becomes UTF-16 in two chars: 0x1F600 gives D83D DE00, 0xF0001 gives DB80 DC01,
        // and 0x263A fits in one char, leaving a 0 in its second slot.
        assertArrayEquals(new char[]{'\uD83D', '\uDE00', '\uDB80', '\uDC01', '\u263A', 0}, repository.emojiChars);
        GlyphNode regional = repository.rootNode.children.get(0x1F1EB);
        // The first codepoint of the pair is an inner node with no glyph of its own.
        assertNull(regional.glyph);
        assertEquals(1, regional.children.get(0x1F1F7).glyph.index);
        assertEquals(0, repository.rootNode.children.get(0x1F600).glyph.index);
        // The trie follows codepoints, not ids: index 2 sits under 0x263A, then 0xFE0F.
        assertEquals(2, repository.rootNode.children.get(0x263A).children.get(0xFE0F).glyph.index);

        // An entry with only an id has no codepoints, and building the repository throws.
        assertThrows(IllegalArgumentException.class, () -> new EmojiRepository(null, new MetadataListTable(metadata(new int[]{0x1F600}))));
    }

    private static void awaitLoad(EmojiSupport support) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and leaves earlier once either
        // volatile field is set.
        for (int i = 0; i < 500 && support.repository == null && support.error == null; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void initTaskLoadsConfiguredSupport() throws InterruptedException {
        // With no configured instance, running either kind of task must not throw.
        EmojiSupport.instance = null;
        new EmojiInitTask((byte) 1).run();
        new EmojiInitTask(null, 0).run();

        // configure replaces the shared instance that the task then loads.
        EmojiSupport support = EmojiSupport.configure(null, EMOJI);
        new EmojiInitTask((byte) 1).run();
        awaitLoad(support);
        // Six chars, two for each of the three entries in EMOJI.
        assertEquals(6, support.repository.emojiChars.length);

        // The one-value entry fails to parse on the worker, so only error is set on this fresh
        // instance.
        EmojiSupport broken = EmojiSupport.configure(null, metadata(new int[]{0x1F600}));
        new EmojiInitTask((byte) 1).run();
        awaitLoad(broken);
        assertTrue(broken.error instanceof IllegalArgumentException);
    }

    @Test
    public void executorCallbackForwardsThenShutsDown() {
        List<Object> delivered = new ArrayList<>();
        // Records each call; onSuccess then throws, to show that the wrapper still shuts its
        // executor down.
        LoaderCallback failing = new LoaderCallback(0) {
            @Override
            public void onSuccess(EmojiRepository repository) {
                delivered.add(repository);
                throw new IllegalStateException();
            }

            @Override
            public void onError(Throwable error) {
                delivered.add(error);
            }
        };
        // Two executors, so each shutdown is checked on its own.
        ThreadPoolExecutor first = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        ThreadPoolExecutor second = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        Exception error = new Exception();
        new ExecutorCallback(failing, first).onError(error);
        assertTrue(first.isShutdown());
        // The callback's exception reaches the caller of ExecutorCallback.onSuccess, and the
        // executor is shut down anyway.
        assertThrows(IllegalStateException.class, () -> new ExecutorCallback(failing, second).onSuccess(null));
        assertTrue(second.isShutdown());
        // Both calls reached the wrapped callback, in order: the error first, then the null
        // repository.
        assertEquals(Arrays.asList(error, null), delivered);
    }
}
