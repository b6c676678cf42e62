/*
 * An immutable bundle: the record plus the config version, the batch period in milliseconds and
 * the batch size given at construction; nothing here does the batching.
 */
package gms.api;

import gms.internal.InvocationRecord;

/**
 * A finished call's record with the figures used to batch it.
 */
public final class TelemetryMessage {

    public final InvocationRecord record;
    public final int version;
    public final int batchPeriodMillis;
    public final int batchSize;

    public TelemetryMessage(InvocationRecord invocation, int configVersion, int delayMs, int size) {
        record = invocation;
        version = configVersion;
        batchPeriodMillis = delayMs;
        batchSize = size;
    }
}
