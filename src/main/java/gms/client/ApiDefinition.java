package gms.client;

/**
 * One API a client can use.
 */
public final class ApiDefinition {
}
