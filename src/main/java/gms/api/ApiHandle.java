package gms.api;

/**
 * A handle the client holds while it connects.
 */
public interface ApiHandle {
}
