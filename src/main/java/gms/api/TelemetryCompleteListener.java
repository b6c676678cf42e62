/*
 * Turns the completion of an API task into a telemetry record and posts it to GoogleApiManager's
 * handler. onComplete gives up early unless the manager allows reporting, the global
 * RootTelemetryConfig is absent or enabled, and a ServiceClient connection exists for the key. It
 * then settles the batching and timing settings from the global config, the per-client config
 * chosen by getTelemetryConfig, or fixed defaults. Next it maps the task outcome to status codes
 * and counts the call on the connection. Finally it sends message 18 carrying an InvocationRecord
 * inside a TelemetryMessage.
 */
package gms.api;

import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import gms.client.ApiCallException;
import gms.client.ApiClient;
import gms.common.ConnectionOutcome;
import gms.internal.InvocationRecord;
import gms.internal.RootTelemetryConfig;
import gms.internal.RootTelemetryManager;
import gms.internal.ServiceClient;
import gms.internal.TelemetryConfig;
import gms.tasks.CompletionListener;
import gms.tasks.DefaultTask;
import gms.tasks.PendingTask;

public final class TelemetryCompleteListener implements CompletionListener {

    /**
     * Baseline that is subtracted from SystemClock.elapsedRealtime() to give elapsedMs.
     */
    public final long startElapsedRealtime;
    public final GoogleApiManager manager;
    public final int clientId;
    /**
     * Must be positive for timing to be collected; the same value is reported as the record's
     * timeout.
     */
    public final long timeoutMillis;
    public final ClientFeatureKey key;


    public TelemetryCompleteListener(
            GoogleApiManager apiManager,
            int clientId,
            ClientFeatureKey key,
            long timeoutMillis,
            long elapsedRealtime
    ) {
        manager = apiManager;
        this.clientId = clientId;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        startElapsedRealtime = elapsedRealtime;
    }

    public static TelemetryConfig getTelemetryConfig(
            ClientConnection connection,
            ServiceClient client,
            int clientId) {

        TelemetryConfig telemetryConfig = client.getTelemetryConfiguration();
        // A missing config, a disabled one, or a connection whose callCount has reached callLimit
        // means no telemetry. For example, callLimit 100 with callCount 100 returns null.
        if (telemetryConfig == null
                || !telemetryConfig.enabled
                || connection.callCount >= telemetryConfig.callLimit) {
            return null;
        }

        // When includedMethods is present it takes precedence: clientId must appear in it, and
        // excludedMethods is ignored. For example, included {3, 5} with clientId 4 returns null.
        int[] iArray = telemetryConfig.includedMethods;
        if (iArray != null) {
            boolean included = false;
            for (int i : iArray) if (i == clientId) {
                included = true;
                break;
            }
            if (!included) {
                return null;
            }
        } else {
            // The exclude list applies only when there is no include list. For example, excluded
            // {4} with clientId 4 returns null, and a config with neither list is returned as is.
            iArray = telemetryConfig.excludedMethods;
            if (iArray != null) {
                boolean excluded = false;
                int j = iArray.length;

                for (int i = 0; i < j; ++i) {
                    if (iArray[i] == clientId) {
                        excluded = true;
                        break;
                    }
                }

                if (excluded) {
                    return null;
                }
            }
        }
        return telemetryConfig;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (!manager.canReportTelemetry()) {
            return;
        }
        RootTelemetryConfig globalConfig = RootTelemetryManager.getInstance().config;
        // A missing global config still allows reporting; only one that exists and is disabled
        // stops it.
        if (globalConfig == null || globalConfig.enabled) {
            ClientConnection clientConnection = (ClientConnection) manager.connections.get(key);
            if (clientConnection != null) {
                ApiClient client = clientConnection.client;
                if (client instanceof ServiceClient) {
                    ServiceClient serviceClient = (ServiceClient) client;
                    TelemetryConfig telemetryConfig = null;

                    // Whether timing data is reported.
                    boolean collectTiming = true;
                    if (timeoutMillis <= 0L) {
                        collectTiming = false;
                    }
                    int queryingGCoreServiceId = serviceClient.getGCoreServiceId();

                    int delayMs;
                    int batchSize;
                    int configVersion;
                    int statusCode;
                    int extendedStatusCode;
                    long currentTimeMillis;
                    int elapsedMs;
                    long timeoutMs;
                    // With a global config, its period, call limit and version are used. The
                    // per-client config is consulted only when the client has connection info and
                    // is not connecting. It then replaces the timing flag and batch size, but not
                    // the period or version.
                    if (globalConfig != null) {
                        collectTiming &= globalConfig.timingEnabled;
                        delayMs = globalConfig.batchPeriodMillis;
                        batchSize = globalConfig.callLimit;
                        configVersion = globalConfig.version;
                        if (serviceClient.hasConnectionInfo() && !serviceClient.isConnecting()) {
                            telemetryConfig = getTelemetryConfig(clientConnection, serviceClient, clientId);
                            // Returning here skips the callCount increment below, so refused calls
                            // never count toward the limit.
                            if (telemetryConfig == null) {
                                return;
                            }

                            // The client's own setting replaces the global one.
                            collectTiming = telemetryConfig.timingEnabled && timeoutMillis > 0L;

                            batchSize = telemetryConfig.callLimit;
                        }
                    } else {
                        // Without a global config, fixed defaults apply: a 5000 ms period, a batch
                        // size of 100 and version 0. The per-client config is never consulted, so
                        // timing depends only on timeoutMillis.
                        delayMs = 5000;
                        batchSize = 100;
                        configVersion = 0;
                    }

                    if (task.succeeded()) {
                        statusCode = 0;
                        extendedStatusCode = 0;
                    } else if (((DefaultTask) task).canceled) {
                        // Reaching this branch requires a task that did not succeed to be a
                        // DefaultTask, since it is cast to read canceled. A cancellation reports
                        // 100 with -1 as the extended code.
                        statusCode = 100;
                        extendedStatusCode = -1;
                    } else {
                        Exception e = task.getFailure();
                        // An ApiCallException supplies its Status code and, when present, the
                        // ConnectionOutcome's errorCode. Any other exception reports 101 and -1.
                        if (e instanceof ApiCallException) {
                            Status status = ((ApiCallException) e).status;

                            statusCode = status.statusCode;

                            // Connection outcome carried by the status, if any.
                            ConnectionOutcome statusConnectionResult = status.connectionOutcome;

                            extendedStatusCode = statusConnectionResult == null ? -1 : statusConnectionResult.errorCode;
                        } else {
                            statusCode = 101;
                            extendedStatusCode = -1;
                        }
                    }

                    if (collectTiming) {
                        long eachTimeoutMillis = timeoutMillis;
                        currentTimeMillis = System.currentTimeMillis();
                        timeoutMs = eachTimeoutMillis;
                        // elapsedMs is the elapsedRealtime difference narrowed to int. For
                        // example, a start of 10000 and a current value of 10250 give 250.
                        elapsedMs = (int) (SystemClock.elapsedRealtime() - startElapsedRealtime);
                    } else {
                        // Without timing, the record carries zero for both times and -1 for
                        // elapsed.
                        timeoutMs = 0L;
                        currentTimeMillis = 0L;
                        elapsedMs = -1;
                    }

                    // Counts the call on its connection, against the client's call limit.
                    clientConnection.callCount++;
                    InvocationRecord invocation = new InvocationRecord(clientId, statusCode, extendedStatusCode, timeoutMs, currentTimeMillis, null, null, queryingGCoreServiceId, elapsedMs);
                    GoogleApiManager apiManager = manager;
                    // The manager's handler receives the record together with the version, period
                    // and batch size chosen above, all wrapped in one TelemetryMessage.
                    apiManager.handler.sendMessage(apiManager.handler.obtainMessage(18,
                            new TelemetryMessage(invocation, configVersion, delayMs, batchSize)));

                }
            }
        }
    }
}
