/*
 * Owns the current ConnectionState and a handler on the state's looper; resetState always installs
 * a fresh DisconnectedState, which invalidates every task posted for an earlier state.
 */
package gms.api;

import android.os.Handler;

import java.util.HashMap;

import gms.callbacks.ConnectionCallback;
import gms.common.ConnectionOutcome;

/**
 * A client over its API state: its current connection state, the clients blocked from running
 * calls while disconnected, and the listener told about the connection.
 */
public final class ClientImpl {

    public final ApiState apiState;
    public final ConnectionCallback listener;
    public final HashMap blockedClients = new HashMap();
    public final Handler handler;
    public ConnectionState state;
    // Outcome of the last reset; null after a clean one.
    public ConnectionOutcome outcome;

    public ClientImpl(ApiState state, ConnectionCallback callback) {
        apiState = state;
        listener = callback;
        handler = new Handler(state.looper);
        // The client starts disconnected, with no outcome recorded.
        resetState(null);
    }

    // Runs the task on the looper, only if its state is still the current one.
    public final void postTask(ClientTask task) {
        handler.post(() -> {
            // Example: a task built for a ConnectionHolder is posted, then canProceed resets the
            // client; the state is now a new object, so the task is skipped.
            if (state == task.state) {
                task.run();
            }
        });
    }

    public final void resetState(ConnectionOutcome connectionOutcome) {
        outcome = connectionOutcome;
        state = new DisconnectedState(this);
    }
}
