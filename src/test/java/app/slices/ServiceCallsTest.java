/*
 * Runs each service-calling task against an in-process Binder that decodes and records every
 * transaction, so each test can check exactly what the client sent. After a task runs, sent()
 * checks the newest recorded call's code, package, options bundle and callback kind, and returns
 * the payload bundle for field checks. The opener test makes the fake service answer code 11 with
 * a file descriptor. The failure test swaps in a Binder whose onTransact throws and checks how
 * each caller reports that.
 */
package app.slices;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binder.PackService;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {
    // The store's service: records each call; answers code 11 with pfd.
    static class Service extends Binder {
        /**
         * Each entry is {code, package, payload, options, callback} in the order read from the
         * parcel; sent() indexes into it by those positions.
         */
        final List<Object[]> calls = new ArrayList<>();
        /**
         * Stays null unless a test sets it, so code 11 calls are recorded but not answered.
         */
        ParcelFileDescriptor pfd;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The interface token precedes the arguments, so it must be consumed first; the check
            // fails if the descriptor differs from PackService.DESCRIPTOR.
            data.enforceInterface(PackService.DESCRIPTOR);
            String pkg = data.readString();
            // Each bundle is preceded by an int flag, where 1 means a bundle follows and anything
            // else means null, so these reads must keep this order or every later field is
            // misread.
            Bundle bundle = data.readInt() == 1 ? data.readBundle() : null;
            Bundle options = data.readInt() == 1 ? data.readBundle() : null;
            IBinder callback = data.readStrongBinder();
            calls.add(new Object[] {code, pkg, bundle, options, callback});
            // Answering inside onTransact sets the callback's result before the client call
            // returns, and the cast relies on getting back the client's own ServiceCallback
            // object.
            if (code == 11 && pfd != null) {
                ((ServiceCallback) callback).result.setResult(pfd);
            }
            // Returns true for every code, so unrecognised codes are also treated as handled.
            return true;
        }
    }

    final Service service = new Service();
    final AssetPackServiceClient client = new AssetPackServiceClient("com.app", service);

    /**
     * Looks only at the latest call, so it must run right after the task. Options (index 3) must
     * be present, while the payload may be null and is handed back unchecked.
     */
    Bundle sent(int code, int callbackKind) {
        Object[] call = service.calls.get(service.calls.size() - 1);
        assertEquals(code, call[0]);
        assertEquals("com.app", call[1]);
        assertNotNull(call[3]);
        assertEquals(callbackKind, ((ServiceCallback) call[4]).kind);
        return (Bundle) call[2];
    }

    @Test
    public void chunkTransferKindsSendCodes6And11() {
        // Kind 0 must send code 6 with callback kind 2, and kind 1 code 11 with callback kind 1;
        // both carry the same four payload fields.
        for (int kind = 0; kind < 2; kind++) {
            TaskImpl task = new TaskImpl();
            new ChunkTransferTask(client, task, 4, "pack", "slice", 2, task, kind).run();
            Bundle b = sent(kind == 0 ? 6 : 11, kind == 0 ? 2 : 1);
            assertEquals("[4, pack, slice, 2]", List.of(b.getInt("session_id"), b.getString("module_name"), b.getString("slice_id"), b.getInt("chunk_number")).toString());
        }
    }

    @Test
    public void moduleCompletedSendsCode7() {
        TaskImpl task = new TaskImpl();
        new ModuleCompletedTask(client, task, 4, "pack", task, 9).run();
        Bundle b = sent(7, 0);
        assertEquals(2, b.size());
        assertEquals("pack", b.getString("module_name"));
        // Index 0 is the only call here, since each test gets a fresh service.
        assertEquals(9, ((ModuleCompletedCallback) service.calls.get(0)[4]).moduleId);
    }

    @Test
    public void sessionFailedSendsCode9() {
        TaskImpl task = new TaskImpl();
        new SessionFailedTask(client, task, 4, task).run();
        Bundle b = sent(9, 3);
        assertEquals(1, b.size());
        assertEquals(4, b.getInt("session_id"));
    }

    @Test
    public void openerReadsTheChunkTheServiceAnswers() throws Exception {
        File file = File.createTempFile("chunk", ".bin");
        Files.write(file.toPath(), new byte[] {7, 8});
        // Set before the opener runs, so its code 11 call is answered with this descriptor.
        service.pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        ChunkStreamOpener opener = new ChunkStreamOpener((provider.DependencyProvider) () -> client);
        // Reading 7, the file's first byte, shows the returned stream is backed by the answered
        // descriptor.
        assertEquals(7, opener.openChunkStream(4, 2, "pack", "slice").read());
    }

    @Test
    public void failedCallGivesExtractionExceptionWithSession() {
        AssetPackServiceClient down = new AssetPackServiceClient("com.app", new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("down");
            }
        });
        TaskImpl notified = new TaskImpl();
        // The throwing transaction does not escape run(), and the task stays incomplete.
        new ChunkTransferTask(down, notified, 4, "pack", "slice", 2, notified, 0).run();
        assertFalse(notified.isComplete()); // kind 0 only logs
        try {
            new ChunkStreamOpener((provider.DependencyProvider) () -> down).openChunkStream(4, 2, "pack", "slice");
            fail();
        } catch (ExtractionException e) {
            assertEquals(4, e.sessionId);
            // The RemoteException arrives three causes deep, while the session id 4 is kept on the
            // outer exception.
            assertTrue(e.getCause().getCause().getCause() instanceof RemoteException);
        }
    }
}
