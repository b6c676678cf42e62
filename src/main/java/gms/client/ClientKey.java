package gms.client;

/**
 * Identifies one kind of API client.
 */
public final class ClientKey {
}
