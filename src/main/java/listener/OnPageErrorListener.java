package listener;

/**
 * Marks a document viewer's page-error listener; nothing reports page errors, so it has no members.
 */
public interface OnPageErrorListener {
}
