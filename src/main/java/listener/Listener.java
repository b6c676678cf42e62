package listener;

/** Marks a listener object. */
public interface Listener {
}
