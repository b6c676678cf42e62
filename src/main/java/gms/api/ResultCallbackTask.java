/*
 * ClientTask that performs one of three deferred callbacks, chosen by type, when run. Type 0 calls
 * onConnectionSuspended(1) on a DisconnectedState. Type 1 calls that state's manager listener
 * onConnected with null. Any other type, which the second constructor sets to 2, reports
 * ConnectionOutcome(16, null) to a ProgressCallbacks. target must match the type, because run
 * casts it to match.
 */
package gms.api;

import gms.common.ConnectionOutcome;
import gms.internal.ProgressCallbacks;

public final class ResultCallbackTask extends ClientTask {

    public final int type;
    public final Object target;

    public ResultCallbackTask(DisconnectedState state, ConnectionState connectionState, int type) {
        super(connectionState);
        this.type = type;
        target = state;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((DisconnectedState) target).onConnectionSuspended(1);
                return;
            case 1:
                DisconnectedState disconnectedState = ((DisconnectedState) target);
                disconnectedState.manager.listener.onConnected(null);
                return;
            default:
                ProgressCallbacks callbacks = (ProgressCallbacks) target;
                callbacks.onReportServiceBinding(new ConnectionOutcome(16, null));
        }
    }

    public ResultCallbackTask(ConnectionHolder connectionHolder, ProgressCallbacks callbacks) {
        super(connectionHolder);
        type = 2;
        target = callbacks;
    }
}
