package unnamed;

/**
 * The font request worker that FontLoader creates once; it holds no state of its own.
 */
public final class RequestWorker {
}
