/*
 * Talks to the asset-pack service over a binder. Each call creates a TaskImpl, wraps its work in a
 * RemoteTask and posts it to the Connection's executor, so calls run one at a time in the order
 * posted. fetchSliceData builds the parcel itself and sends it as transaction 2 through
 * transactOneWay, handing over a kind 4 ServiceCallback that settles the task when the service
 * answers. syncPacks delegates to it.
 */
package app.slices;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.binder.BinderProxy;
import app.binder.PackServiceProxy;
import app.binder.RemoteTask;
import tasks.TaskImpl;

/**
 * The app's client of the store's asset-pack service: each call is posted on the connection's
 * thread and answers through the returned task.
 */
public final class AssetPackServiceClient implements SliceService, PackStateFetcher {
    public static final SliceLog LOG = new SliceLog("AssetPackServiceClient");
    public final Connection connection;
    public final String packageName;

    // The service's binder and the one thread the calls run on.
    public static final class Connection {
        public final Object service;
        /**
         * A single daemon thread from ThreadFactories.DEFAULT, so posted calls never overlap.
         */
        public final Executor executor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);

        public Connection(IBinder binder) {
            this.service = new PackServiceProxy(binder);
        }

        public final void post(RemoteTask task) {
            executor.execute(task);
        }
    }

    public AssetPackServiceClient(String packageName, IBinder serviceBinder) {
        this.packageName = packageName;
        this.connection = new Connection(serviceBinder);
    }

    // The options Bundle sent with every call.
    public static Bundle defaultOptions() {
        return new Bundle();
    }

    @Override
    public final TaskImpl getChunkDescriptor(int sessionId, int chunkNumber, String packName, String sliceId) {
        TaskImpl task = new TaskImpl();
        // Only the final int differs from notifyChunkTransferred, which passes 0; the task is
        // returned so the caller can await it.
        connection.post(new ChunkTransferTask(this, task, sessionId, packName, sliceId, chunkNumber, task, 1));
        return task;
    }

    @Override
    public final void notifyChunkTransferred(int sessionId, int chunkNumber, String packName, String sliceId) {
        TaskImpl task = new TaskImpl();
        // The task is not returned, so the caller cannot observe the outcome.
        connection.post(new ChunkTransferTask(this, task, sessionId, packName, sliceId, chunkNumber, task, 0));
    }

    // Reports the session as failed.
    @Override
    public final void cancelSession(int sessionId) {
        TaskImpl task = new TaskImpl();
        connection.post(new SessionFailedTask(this, task, sessionId, task));
    }

    // Sends the installed version of each pack (code 2); the task completes when the service answers.
    @Override
    public final TaskImpl fetchSliceData(final HashMap params) {
        final TaskImpl task = new TaskImpl();
        connection.post(new RemoteTask(task) {
            @Override
            public void execute() {
                Bundle versions = new Bundle();
                for (Object name : params.keySet()) {
                    // Keys must be Strings and values non-null Longs; anything else throws here,
                    // outside the try below, before anything is sent.
                    versions.putLong((String) name, (Long) params.get(name));
                }
                try {
                    BinderProxy proxy = (PackServiceProxy) connection.service;
                    Parcel parcel = proxy.obtainData();
                    parcel.writeString(packageName);
                    // The int 1 ahead of each Bundle flags it as present, the same convention
                    // ServiceCallback.onTransact reads.
                    parcel.writeInt(1);
                    versions.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    defaultOptions().writeToParcel(parcel, 0);
                    // Kind 4 makes the callback settle the task with null on success, or fail it
                    // on a nonzero error_code.
                    parcel.writeStrongBinder(new ServiceCallback(AssetPackServiceClient.this, task, 4));
                    proxy.transactOneWay(2, parcel);
                } catch (RemoteException e) {
                    LOG.logFailure("syncPacks", e);
                    // A send failure is logged under syncPacks and fails the task, so a waiter
                    // sees it wrapped in a RuntimeException.
                    task.fail(new RuntimeException(e));
                }
            }
        });
        return task;
    }

    @Override
    public final TaskImpl syncPacks(HashMap versions) {
        return fetchSliceData(versions);
    }

    // The calls below have no transaction in this client.

    @Override
    public final void cleanUp() {
        throw new UnsupportedOperationException("cleanUp");
    }

    @Override
    public final void notifyError(int code, String name) {
        throw new UnsupportedOperationException("notifyError");
    }

    @Override
    public final void notifyPendingSlices(List slices) {
        throw new UnsupportedOperationException("notifyPendingSlices");
    }
}
