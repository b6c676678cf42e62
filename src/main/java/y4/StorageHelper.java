package y4;

/**
 * The shared storage helper.
 */
public final class StorageHelper {
}
