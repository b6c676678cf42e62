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

/**
 * Reports a failed session to the pack service over a one-way transaction. The bundle carries only
 * session_id.
 */
public final class SessionFailedTask extends RemoteTask {
    public final AssetPackServiceClient session;
    public final int sessionId;
    public final PendingResult callback;

    public SessionFailedTask(AssetPackServiceClient session, PendingResult task, int sessionId, PendingResult callback) {
        super(task);
        this.session = session;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            AssetPackServiceClient session = this.session;
            PackService service = (PackService) session.connection.service;
            String packageName = session.packageName;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            Bundle options = AssetPackServiceClient.defaultOptions();
            ServiceCallback serviceCallback = new ServiceCallback(this.session, callback, 3);
            BinderProxy proxy = (PackServiceProxy) service;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(packageName);
            int marker = ParcelCodec.initMarker;
            // The 1 marks the following Bundle as present. The field order must match the reading
            // side.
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
