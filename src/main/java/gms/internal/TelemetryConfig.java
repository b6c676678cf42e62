/*
 * The references are fixed, but the method arrays are the caller's own arrays, so changing them
 * later changes what this config holds; either array may be null.
 */
package gms.internal;

/**
 * A client's telemetry settings: on/off, call limit, method lists and timing.
 */
public final class TelemetryConfig {

    public final boolean enabled;
    public final int callLimit;
    public final int[] includedMethods;
    public final int[] excludedMethods;
    public final boolean timingEnabled;

    public TelemetryConfig(boolean enabled, int callLimit, int[] includedMethods,
                           int[] excludedMethods, boolean timingEnabled) {
        this.enabled = enabled;
        this.callLimit = callLimit;
        this.includedMethods = includedMethods;
        this.excludedMethods = excludedMethods;
        this.timingEnabled = timingEnabled;
    }
}
