package app.notice;

/**
 * The shared clock.
 */
public final class Clock {
}
