package b1;

/**
 * The shared clock.
 */
public final class Clock {
}
