package app.main;

import listener.Listener;

/**
 * Adds no state or behaviour beyond being a Listener.
 */
public final class EmptyCallback implements Listener {
	// Listener doesn't have any methods to implement
}
