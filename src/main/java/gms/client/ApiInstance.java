package gms.client;

/**
 * An app-side instance of an API.
 */
public interface ApiInstance {
}
