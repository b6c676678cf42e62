package gms.client;

/**
 * Options an API is used with.
 */
public interface ApiOptions {
}
