/*
 * Messages are built with obtainMessage and handled by the given callback on the given looper's
 * thread, so handleFailure only queues the failure and returns.
 */
package gms.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import collection.CompactSet;
import gms.common.ConnectionOutcome;
import gms.internal.RootTelemetryConfig;
import gms.internal.RootTelemetryManager;

/**
 * The manager's part that its callers touch: the connections by key, the attached lifecycle
 * helper with its pending keys, and a handler whose messages go to the given callback
 * (3 helper notice, 5 failure, 18 telemetry record).
 */
public final class GoogleApiManager {

    /**
     * Static, so it guards the helper and the pending keys across every manager instance.
     */
    public static final Object LOCK = new Object();

    public final Handler handler;
    public final Map connections = new ConcurrentHashMap();
    public final CompactSet pendingRequests = new CompactSet(0);
    public ConnectionlessLifecycleHelper lifecycleHelper;

    public GoogleApiManager(Looper looper, Handler.Callback callback) {
        handler = new Handler(looper, callback);
    }

    public final void handleFailure(ConnectionOutcome outcome, int i) {
        // Queued as what 5, with the int in arg1 and the outcome in obj.
        handler.sendMessage(handler.obtainMessage(5, i, 0, outcome));
    }

    // A new helper replaces the old one's keys; the helper's pending keys are added.
    public final void attachHelper(ConnectionlessLifecycleHelper helper) {
        synchronized (LOCK) {
            if (lifecycleHelper != helper) {
                lifecycleHelper = helper;
                // A replaced helper's keys are dropped; attaching the same helper again only adds,
                // and CompactSet ignores keys already present.
                pendingRequests.clear();
            }
            pendingRequests.addAll(helper.pendingKeys);
        }
    }

    public final boolean canReportTelemetry() {
        RootTelemetryConfig config = RootTelemetryManager.getInstance().config;
        // When no config is known yet, reporting counts as enabled.
        return config == null || config.enabled;
    }
}
