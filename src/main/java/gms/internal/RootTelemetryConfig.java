/*
 * An immutable settings value; GoogleApiManager.canReportTelemetry reads only enabled, and treats
 * the absence of any config as enabled.
 */
package gms.internal;

/**
 * The process-wide telemetry settings.
 */
public final class RootTelemetryConfig {

    public final boolean enabled;
    public final boolean timingEnabled;
    /**
     * Milliseconds, matching TelemetryMessage.batchPeriodMillis.
     */
    public final int batchPeriodMillis;
    public final int callLimit;
    public final int version;

    public RootTelemetryConfig(boolean enabled, boolean timingEnabled, int batchPeriodMillis,
                               int callLimit, int version) {
        this.enabled = enabled;
        this.timingEnabled = timingEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.callLimit = callLimit;
        this.version = version;
    }
}
