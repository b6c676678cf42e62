/*
 * ServiceClient answers isConnected by comparing its state with CONNECTED.
 */
package gms.client;

public interface ApiClient {
    boolean isConnected();
}
