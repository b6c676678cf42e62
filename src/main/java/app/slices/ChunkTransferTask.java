/*
 * Sends one chunk's details to the asset pack service as a binder transaction. Kind 0 uses
 * transaction code 6 with a ServiceCallback of kind 2 and only logs a RemoteException. Every other
 * kind uses code 11 with a ServiceCallback of kind 1, and on a RemoteException also fails callback
 * with a RuntimeException wrapping it. Both branches build the same bundle of session_id,
 * module_name, slice_id and chunk_number and write the parcel in the same order.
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

public final class ChunkTransferTask extends RemoteTask {
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int kind;
    public final AssetPackServiceClient client;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final PendingResult callback;

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                try {
                    PackService service = (PackService) client.connection.service;
                    String packageName = client.packageName;
                    int sessionId = this.sessionId;
                    String moduleName = this.moduleName;
                    String sliceId = this.sliceId;
                    int chunkNumber = this.chunkNumber;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle options = AssetPackServiceClient.defaultOptions();
                    ServiceCallback serviceCallback = new ServiceCallback(this.client, callback, 2);
                    BinderProxy proxy = (PackServiceProxy) service;
                    // The parcel holds the package name, then each bundle preceded by 1 as the
                    // usual AIDL marker for a present parcelable, then the callback binder. Fields
                    // are read back in the order written, so this sequence must not change.
                    Parcel parcel = proxy.obtainData();
                    parcel.writeString(packageName);
                    int marker = ParcelCodec.initMarker;
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    // The result reaches callback through serviceCallback, which carries both the
                    // client and callback.
                    parcel.writeStrongBinder(serviceCallback);
                    proxy.transactOneWay(6, parcel);
                } catch (RemoteException e) {
                    AssetPackServiceClient.LOG.logFailure("notifyChunkTransferred", e);
                }
                return;
            default:
                try {
                    PackService service = (PackService) client.connection.service;
                    String packageName = client.packageName;
                    int sessionId = this.sessionId;
                    String moduleName = this.moduleName;
                    String sliceId = this.sliceId;
                    int chunkNumber = this.chunkNumber;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle options = AssetPackServiceClient.defaultOptions();
                    ServiceCallback serviceCallback = new ServiceCallback(this.client, callback, 1);
                    BinderProxy proxy = (PackServiceProxy) service;
                    Parcel parcel = proxy.obtainData();
                    parcel.writeString(packageName);
                    int marker = ParcelCodec.initMarker;
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(serviceCallback);
                    proxy.transactOneWay(11, parcel);
                } catch (RemoteException e) {
                    // Here the pending result is failed directly, so the caller sees the error
                    // when the service cannot be reached.
                    AssetPackServiceClient.LOG.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, this.chunkNumber, sessionId);
                    callback.fail(new RuntimeException(e));
                }
                return;
        }
    }

    /**
     * task is handed to RemoteTask. callback is the one given to ServiceCallback and, for non-zero
     * kinds, the one failed on error.
     */
    public ChunkTransferTask(AssetPackServiceClient client, PendingResult task, int sessionId, String moduleName, String sliceId, int chunkNumber, PendingResult callback, int kind) {
        super(task);
        this.kind = kind;
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }
}
