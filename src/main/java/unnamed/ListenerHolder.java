/*
 * Wraps a TypefaceListener so CallbackTask can take it for type 0 delivery.
 */
package unnamed;

public final class ListenerHolder {
    public final TypefaceListener listener;

    public ListenerHolder(TypefaceListener listener) {
        this.listener = listener;
    }
}
