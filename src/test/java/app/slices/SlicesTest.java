/*
 * Tests pack-directory cleanup, the installed-version sync, the kind-switched DelegatingProvider,
 * ContextSupplier, and the value semantics of ZipEntry and SliceCheckpoint. storage() builds a
 * fresh temporary tree from "pack/version/..." paths and points AssetPackStorage at it. has()
 * resolves paths under that same root, so it only works after storage(). The sync test captures
 * the outgoing binder call, decodes it by hand, and then plays the service's answer back into the
 * callback to trigger cleanup.
 */
package app.slices;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binder.LazyInstance;
import app.binder.PackService;
import message.MessageHelper;

@RunWith(RobolectricTestRunner.class)
public class SlicesTest {
    /**
     * Set by storage() and read by has(), so each test's paths refer to its own temporary tree.
     */
    File root;

    AssetPackStorage storage(String... dirs) throws Exception {
        root = Files.createTempDirectory("packs").toFile();
        for (String d : dirs) new File(root, d).mkdirs();
        return new AssetPackStorage(root, () -> 3);
    }

    boolean has(String path) {
        return new File(root, path).exists();
    }

    @Test
    public void cleanupKeepsNewestVersionsAndMarksStale() throws Exception {
        // Kind 0 cleans up at once. From p/1, p/2/5 and p/2/6, the folder p/1 is deleted, the
        // older 5 inside p/2 is removed, 6 is kept, and a stale.tmp marker is written in p/2.
        new BackgroundTask(storage("p/1", "p/2/5", "p/2/6"), 0).run();
        assertFalse(has("p/1"));
        assertTrue(has("p/2/stale.tmp"));
        assertFalse(has("p/2/5"));
        assertTrue(has("p/2/6"));
    }

    @Test
    public void syncSendsInstalledVersionsThenCleansUp() throws Exception {
        // Only pack a has an assets folder (under 3/7), so only a is reported, with version 7; b,
        // whose 3/2 holds no assets folder, is left out.
        AssetPackStorage storage = storage("a/1", "a/3/7/assets", "b/3/2");
        BlockingQueue<Parcel> calls = new LinkedBlockingQueue<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The incoming parcel belongs to the transaction, so its bytes are copied and
                // rewound to position 0 for reading after onTransact returns.
                Parcel copy = Parcel.obtain();
                copy.appendFrom(data, 0, data.dataSize());
                copy.setDataPosition(0);
                // Only code 2 is queued; other codes are still acknowledged by returning true.
                if (code == 2) calls.add(copy);
                return true;
            }
        };
        AssetPackServiceClient client = new AssetPackServiceClient("com.app", service);
        InstalledPacksSync packs = new InstalledPacksSync(LazyInstance.of(() -> client), storage,
                LazyInstance.of(() -> tasks.TaskExecutors.IMMEDIATE));
        new BackgroundTask(packs, 1).run();
        // Waits up to five seconds; on timeout call is null and the next line fails the test.
        Parcel call = calls.poll(5, TimeUnit.SECONDS);
        call.enforceInterface(PackService.DESCRIPTOR);
        assertEquals("com.app", call.readString());
        // The int flags before each bundle are skipped. The bundles come in the client's order,
        // versions first, then options.
        call.readInt();
        Bundle versions = Bundle.CREATOR.createFromParcel(call);
        assertEquals(Set.of("a"), versions.keySet());
        assertEquals(7L, versions.getLong("a"));
        call.readInt();
        Bundle.CREATOR.createFromParcel(call);
        IBinder callback = call.readStrongBinder();
        // a/1 still exists here, showing that cleanup waits for the service's answer.
        assertTrue(has("a/1"));
        Parcel answer = Parcel.obtain();
        // The answer is a single int 0 delivered at code 1; once the callback receives it, cleanup
        // removes a/1.
        answer.writeInt(0);
        answer.setDataPosition(0);
        callback.transact(1, answer, null, 0);
        assertFalse(has("a/1"));
    }

    @Test
    public void delegatingProviderBuildsByKind() {
        AssetPackStorage storage = new AssetPackStorage(new File("x"), () -> 1);
        SessionTracker tracker = new SessionTracker();
        KeyProvider keys = new KeyProvider("k");
        ExtractionCoordinator c = (ExtractionCoordinator) new DelegatingProvider(() -> storage, keys, () -> "s", () -> tracker, VerificationStep::new, 0).get();
        assertSame(tracker, c.tracker);
        assertEquals("k", c.keys.get());
        assertEquals("s", c.source.get());
        ChunkReader reader = new ChunkReader();
        PackAssembler a = (PackAssembler) new DelegatingProvider(() -> storage, keys, () -> reader, () -> "t", () -> tracker, 1).get();
        assertSame(reader, a.reader);
        assertEquals("t", a.source.get());
    }

    @Test
    public void contextSupplierGivesHelpersContext() {
        MessageHelper helper = new MessageHelper(RuntimeEnvironment.getApplication());
        // Checked by identity: the supplier returns the helper's own context object.
        assertSame(helper.context, new ContextSupplier(helper).get());
    }

    @Test
    public void valueTypesCompareByValue() {
        // Two separate header arrays with equal contents still compare equal, while flipping
        // isPartial alone breaks equality.
        ZipEntry z = new ZipEntry("a", 1, 8, false, true, new byte[] {1}), same = new ZipEntry("a", 1, 8, false, true, new byte[] {1});
        assertEquals(z, same);
        assertEquals(z.hashCode(), same.hashCode());
        assertNotEquals(z, new ZipEntry("a", 1, 8, true, true, new byte[] {1}));
        assertEquals("ZipEntry{name=a, size=1, compressionMethod=8, isPartial=false, isEndOfArchive=true, headerBytes=[1]}", z.toString());
        SliceCheckpoint s = new SliceCheckpoint(1, 2, 3, 4, null), same2 = new SliceCheckpoint(1, 2, 3, 4, null);
        assertEquals(s, same2);
        assertEquals(s.hashCode(), same2.hashCode());
        assertNotEquals(s, new SliceCheckpoint(1, 2, 3, 5, null));
        // toString lists fields in a different order from the constructor: (1, 2, 3, 4, null) maps
        // to status 1, previousChunk 2, offset 3, remaining 4, path null.
        assertEquals("SliceCheckpoint{fileExtractionStatus=1, filePath=null, fileOffset=3, remainingBytes=4, previousChunk=2}", s.toString());
    }
}
