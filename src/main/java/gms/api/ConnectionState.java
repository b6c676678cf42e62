/*
 * ClientImpl holds one implementation at a time, and ClientTask records which one its work belongs
 * to; ConnectionHolder implements it for the binding phase.
 */
package gms.api;

import android.os.Bundle;

import gms.client.ApiDefinition;
import gms.common.ConnectionOutcome;

public interface ConnectionState {

    void onConnected(Bundle bundle);

    ApiCall enqueueCall(ApiCall call);

    ApiCall execute(ApiCall call);

    void onConnectionLost();

    void onConnectionSuspended(int cause);

    void onSignOut();

    void onConnectionFailed(ConnectionOutcome outcome, ApiDefinition api, boolean b);

    boolean tryConnect();
}
