package listener;

/**
 * Told when a document cannot be loaded.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
