/*
 * Reports a failed session to the asset pack service with binder transaction code 9. Its bundle
 * carries only session_id, and its reply handler is a ServiceCallback of kind 3. A RemoteException
 * is logged, and callback is left untouched.
 */
package app.slices;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.PackService;
import app.binder.PackServiceProxy;
import app.binder.ParcelCodec;
import app.binder.RemoteTask;
import app.tasks.PendingResult;

public final class SessionFailedTask extends RemoteTask {
    public final AssetPackServiceClient client;
    public final int sessionId;
    public final PendingResult callback;

    public SessionFailedTask(AssetPackServiceClient client, PendingResult task, int sessionId, PendingResult callback) {
        super(task);
        this.client = client;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            PackService service = (PackService) client.connection.service;
            String packageName = client.packageName;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            Bundle options = AssetPackServiceClient.defaultOptions();
            ServiceCallback serviceCallback = new ServiceCallback(this.client, callback, 3);
            BinderProxy proxy = (PackServiceProxy) service;
            // The write order (package name, marked bundle, marked options, callback binder)
            // matches the other pack service calls and must not change.
            Parcel parcel = proxy.obtainData();
            parcel.writeString(packageName);
            int marker = ParcelCodec.initMarker;
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(serviceCallback);
            proxy.transactOneWay(9, parcel);
        } catch (RemoteException e) {
            AssetPackServiceClient.LOG.logFailure("notifySessionFailed", e);
        }
    }
}
