package instance;

/** The fresh default object that SwitchingHandler provides in its non-executor modes. */
public final class DefaultInstance {
}
