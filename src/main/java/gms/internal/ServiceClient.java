/*
 * Tracks its connection state as one of three constants and answers isConnected and isConnecting
 * by equality with them; the telemetry config is exposed only once connectionInfo is true.
 */
package gms.internal;

import gms.client.ApiClient;

/**
 * A client bound to a service. Once connected, the service may hand over connection info that
 * carries the client's telemetry config.
 */
public class ServiceClient implements ApiClient {

    /**
     * The values 1, 2 and 4 are compared by equality only and never combined here.
     */
    public static final int DISCONNECTED = 1;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 4;

    public final int serviceId;
    public int state = DISCONNECTED;
    public boolean connectionInfo;
    public TelemetryConfig telemetryConfig;

    public ServiceClient(int serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public boolean isConnected() {
        return state == CONNECTED;
    }

    public final boolean isConnecting() {
        return state == CONNECTING;
    }

    public final boolean hasConnectionInfo() {
        return connectionInfo;
    }

    public final TelemetryConfig getTelemetryConfiguration() {
        // Returns null while connectionInfo is false, even when telemetryConfig has been set.
        return connectionInfo ? telemetryConfig : null;
    }

    public final int getGCoreServiceId() {
        return serviceId;
    }
}
