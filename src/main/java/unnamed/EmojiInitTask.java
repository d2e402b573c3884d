/*
 * Runnable whose action is chosen by type: 0 does nothing, 1 loads EmojiSupport inside a trace
 * section when an instance exists, and any other value ends the process.
 */
package unnamed;

public final class EmojiInitTask implements Runnable {
    public final byte type;

    public EmojiInitTask(ListenerHolder holder, int index) {
        this.type = 0;
    }

    private final void reset() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                try {
                    Tracing.begin("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiSupport.instance != null) {
                        EmojiSupport.get().load();
                    }
                    return;
                } finally {
                    // Ending the trace in finally keeps begin and end paired even when load
                    // throws.
                    Tracing.end();
                }
            default:
                System.exit(0);
                return;
        }
    }

    public EmojiInitTask(byte type) {
        this.type = type;
    }
}
