package u5;

/**
 * The shared time source.
 */
public final class TimeSource {
}
