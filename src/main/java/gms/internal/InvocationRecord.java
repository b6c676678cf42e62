/*
 * An immutable value set once in the constructor; TelemetryMessage pairs it with batching figures.
 */
package gms.internal;

/**
 * One finished call as telemetry: method, status codes, timing, caller and service.
 */
public final class InvocationRecord {

    public final int clientId;
    public final int statusCode;
    public final int extendedStatusCode;
    public final long timeoutMs;
    public final long currentTimeMillis;
    public final String moduleId;
    public final String entryPoint;
    public final int serviceId;
    public final int elapsedMs;

    /**
     * The parameters follow the field order; most are int or long, so swapped arguments still
     * compile and only the call site's order puts each value in its field.
     */
    public InvocationRecord(int clientId, int statusCode, int extendedStatusCode, long timeoutMs,
                            long currentTimeMillis, String moduleId, String entryPoint,
                            int serviceId, int elapsedMs) {
        this.clientId = clientId;
        this.statusCode = statusCode;
        this.extendedStatusCode = extendedStatusCode;
        this.timeoutMs = timeoutMs;
        this.currentTimeMillis = currentTimeMillis;
        this.moduleId = moduleId;
        this.entryPoint = entryPoint;
        this.serviceId = serviceId;
        this.elapsedMs = elapsedMs;
    }
}
