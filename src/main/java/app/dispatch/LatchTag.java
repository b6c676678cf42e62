package app.dispatch;

/**
 * Picks DispatchHolder's latch constructor (kind 24) by its parameter type; callers pass null.
 */
public final class LatchTag {
}
