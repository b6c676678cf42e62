package y4;

/**
 * The shared preferences store.
 */
public final class PrefsStore {
}
