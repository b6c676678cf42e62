package app.notice;

/**
 * The shared time source.
 */
public final class TimeSource {
}
