package listener;

/**
 * Marks a document viewer's error listener; nothing reports document errors, so it has no members.
 */
public interface OnErrorListener {
}
