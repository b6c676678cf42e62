package app.notice;

/**
 * The shared preferences store.
 */
public final class PrefsStore {
}
