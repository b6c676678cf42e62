/*
 * Connection state for ClientImpl that runs API calls directly against their clients and drives
 * the connect step. enqueueCall and execute behave the same. Each call is added to the shared call
 * queue, then run on the client found by its key. The call fails with status 17 instead when that
 * client is not connected and its key is in blockedClients. A DeadObjectException posts a task
 * that reports suspension with cause 1. tryConnect sets the pending flag when handles exist, and
 * onConnectionLost clears it and posts a task that calls the listener's onConnected with null.
 */
package gms.api;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Iterator;

import gms.checks.Checks;
import gms.client.ApiClient;
import gms.client.ApiDefinition;
import gms.client.ClientKey;
import gms.common.ConnectionOutcome;

public final class DisconnectedState implements ConnectionState {

    public boolean pending = false;

    public final ClientImpl manager;

    public DisconnectedState(ClientImpl clientImpl) {
        manager = clientImpl;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final ApiCall enqueueCall(ApiCall call) {
        execute(call);
        return call;
    }

    @Override
    public final ApiCall execute(ApiCall call) {
        try {

            CallQueue queue = manager.apiState.callQueue;
            queue.calls.add(call);
            // The call is queued and given the queue's callback before its client is looked up or
            // checked.
            call.setCallback(queue.callback);

            ApiState state = manager.apiState;
            ClientKey key = call.getClientKey();
            ApiClient instance = (ApiClient) state.clients.get(key);

            Checks.checkNotNull(instance, "Appropriate Api was not requested.");

            if (instance.isConnected() || !manager.blockedClients.containsKey(call.getClientKey())) {
                call.run(instance);
            } else {
                Status status = new Status(17, null, null);
                call.setFailedResult(status);
            }
        } catch (DeadObjectException e) {
            // The posted type 0 task later calls onConnectionSuspended(1) on this same state.
            manager.postTask(new ResultCallbackTask(this, this, 0));
        }
        return call;
    }

    @Override
    public final void onConnectionLost() {
        if (pending) {
            pending = false;
            manager.postTask(new ResultCallbackTask(this, this, 1));
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // resetState(null) runs before the listener hears of the suspension, and the listener also
        // receives the current pending flag.
        manager.resetState(null);
        manager.listener.onConnectionSuspended(cause, pending);
    }

    @Override
    public final void onSignOut() {
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome, ApiDefinition api, boolean b) {
    }

    @Override
    public final boolean tryConnect() {
        if (pending) {
            return false;
        }
        ApiState state = manager.apiState;
        HashSet handles = state.handles;

        // With no handles there is nothing to wait for, so the state resets at once and true is
        // returned. Otherwise pending is set and false is returned. A second call made before
        // onConnectionLost returns false early.
        if (handles == null || handles.isEmpty()) {
            manager.resetState(null);
            return true;
        }

        pending = true;
        Iterator iterator = handles.iterator();
        while (iterator.hasNext()) {
            ApiHandle nextHandle = (ApiHandle) iterator.next();
            nextHandle.getClass();
        }

        return false;
    }
}
