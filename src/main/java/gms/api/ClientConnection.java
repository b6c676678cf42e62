/*
 * Pairs one ApiClient, fixed at construction, with a mutable call count that starts at 0.
 */
package gms.api;

import gms.client.ApiClient;

/**
 * The manager's connection to one client, with the number of calls made on it.
 */
public final class ClientConnection {

    public final ApiClient client;
    public int callCount;

    public ClientConnection(ApiClient apiClient) {
        client = apiClient;
    }
}
