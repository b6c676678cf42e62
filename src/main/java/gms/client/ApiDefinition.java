/*
 * ConnectionHolder.recordFailure blocks this key's client when the API fails to connect.
 */
package gms.client;

/**
 * One API a client can use, with the key of its client.
 */
public final class ApiDefinition {

    public final ClientKey clientKey;

    public ApiDefinition(ClientKey key) {
        clientKey = key;
    }
}
