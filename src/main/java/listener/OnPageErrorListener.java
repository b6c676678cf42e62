package listener;

/**
 * Told when one page cannot be shown.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
