package app.slices;

import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.emoji2.text.s_2;
import app.binder.PackServiceProxy;
import app.binder.RemoteTask;

/**
 * The app's client of the store's asset-pack service: each call is posted on the connection's
 * thread and answers through the returned task.
 */
public final class AssetPackServiceClient implements SliceService {
    public static final SliceLog LOG = new SliceLog("AssetPackServiceClient");
    public final Connection connection;
    public final String packageName;

    // The service's binder and the one thread the calls run on.
    public static final class Connection {
        public final Object service;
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
    public final s_2 getChunkDescriptor(int sessionId, int chunkNumber, String packName, String sliceId) {
        s_2 task = new s_2();
        connection.post(new ChunkTransferTask(this, task, sessionId, packName, sliceId, chunkNumber, task, 1));
        return task;
    }

    @Override
    public final void notifyChunkTransferred(int sessionId, int chunkNumber, String packName, String sliceId) {
        s_2 task = new s_2();
        connection.post(new ChunkTransferTask(this, task, sessionId, packName, sliceId, chunkNumber, task, 0));
    }

    public final s_2 notifyModuleCompleted(int sessionId, String moduleName, int moduleId) {
        s_2 task = new s_2();
        connection.post(new ModuleCompletedTask(this, task, sessionId, moduleName, task, moduleId));
        return task;
    }

    // Reports the session as failed.
    @Override
    public final void cancelSession(int sessionId) {
        s_2 task = new s_2();
        connection.post(new SessionFailedTask(this, task, sessionId, task));
    }

    // The calls below have no transaction in this client.
    @Override
    public final s_2 fetchSliceData(HashMap params) {
        throw new UnsupportedOperationException("fetchSliceData");
    }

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
