/*
 * Both endings replace the client's state through resetState, which also invalidates tasks posted
 * for this holder; until then enqueueCall hands calls back unqueued and execute refuses them.
 */
package gms.api;

import android.os.Bundle;

import java.util.concurrent.locks.ReentrantLock;

import gms.client.ApiDefinition;
import gms.common.ConnectionOutcome;

/**
 * State while a client's services bind. Stage 0 waits for one report per service and keeps the
 * first failure; when all are in, the client either connects or is reset with that failure.
 */
public final class ConnectionHolder implements ConnectionState {

    public final ClientImpl client;
    public final ReentrantLock lock = new ReentrantLock();
    public int stage;
    public int remaining;
    public ConnectionOutcome failure;

    public ConnectionHolder(ClientImpl clientImpl, int reports) {
        client = clientImpl;
        remaining = reports;
    }

    public final boolean isStage(int s) {
        return stage == s;
    }

    /**
     * Must run before the canProceed call for the same report, because canProceed looks at failure
     * only when the count reaches 0.
     */
    public final void recordFailure(ConnectionOutcome outcome, ApiDefinition api, boolean retry) {
        // The failed API's client is blocked from running calls while disconnected.
        client.blockedClients.put(api.clientKey, outcome);
        // Only the first failure is kept; later ones still block their own client keys.
        if (failure == null) {
            failure = outcome;
        }
    }

    // Counts one report: true once all are in and none failed. A failure leaves stage 0 and
    // resets the client.
    public final boolean canProceed() {
        // Example with 2 reports: the first call takes remaining to 1 and returns false; the
        // second takes it to 0 and returns true if no failure was recorded. A count that starts at
        // 0 drops to -1 and is handled the same way.
        if (--remaining > 0) {
            return false;
        }
        if (failure != null) {
            stage = 1;
            client.resetState(failure);
            return false;
        }
        return true;
    }

    // Ends the connect: calls run directly again and the listener is told.
    public final void proceed() {
        stage = 1;
        // The reset comes before the listener is told, so onConnected runs with this holder
        // already replaced.
        client.resetState(null);
        client.listener.onConnected(null);
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final ApiCall enqueueCall(ApiCall call) {
        return call;
    }

    @Override
    public final ApiCall execute(ApiCall call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void onConnectionLost() {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onSignOut() {
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome, ApiDefinition api, boolean b) {
    }

    @Override
    public final boolean tryConnect() {
        return false;
    }
}
