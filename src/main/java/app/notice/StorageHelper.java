package app.notice;

/**
 * The shared storage helper.
 */
public final class StorageHelper {
}
