/*
 * Tells the asset pack service that one module of a session has completed, using binder
 * transaction code 7. The bundle carries session_id and module_name. The reply handler is a
 * ModuleCompletedCallback holding the client, callback, session id, module name and moduleId. A
 * RemoteException is only logged, and callback is not failed here.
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

public final class ModuleCompletedTask extends RemoteTask {
    public final AssetPackServiceClient client;
    public final int sessionId;
    public final String moduleName;
    public final PendingResult callback;
    /**
     * moduleId is not sent in the bundle; it reaches only the ModuleCompletedCallback.
     */
    public final int moduleId;

    @Override
    public final void execute() {
        try {
            PackService service = (PackService) client.connection.service;
            String packageName = client.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            Bundle options = AssetPackServiceClient.defaultOptions();
            ModuleCompletedCallback completedCallback = new ModuleCompletedCallback(this.client, callback, this.sessionId, this.moduleName, moduleId);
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
            parcel.writeStrongBinder(completedCallback);
            proxy.transactOneWay(7, parcel);
        } catch (RemoteException e) {
            AssetPackServiceClient.LOG.logFailure("notifyModuleCompleted", e);
        }
    }

    public ModuleCompletedTask(AssetPackServiceClient client, PendingResult task, int sessionId, String moduleName, PendingResult callback, int moduleId) {
        super(task);
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.moduleId = moduleId;
    }
}
