package app.slices;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.emoji2.text.s_2;
import app.binder.LazyInstance;
import message.MessageHelper;

@RunWith(RobolectricTestRunner.class)
public class SlicesTest {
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
        new BackgroundTask(storage("p/1", "p/2/5", "p/2/6"), 0).run();
        assertFalse(has("p/1"));
        assertTrue(has("p/2/stale.tmp"));
        assertFalse(has("p/2/5"));
        assertTrue(has("p/2/6"));
    }

    @Test
    public void syncSendsInstalledVersionsThenCleansUp() throws Exception {
        AssetPackStorage storage = storage("a/1", "a/3/7/assets", "b/3/2");
        Map<Object, Object> seen = new HashMap<>();
        s_2 sync = new s_2();
        InstalledPacksSync packs = new InstalledPacksSync(LazyInstance.of(() -> (PackStateFetcher) v -> {
            seen.putAll(v);
            return sync;
        }), storage, LazyInstance.of(() -> tasks.TaskExecutors.IMMEDIATE));
        new BackgroundTask(packs, 1).run();
        assertEquals(Map.of("a", 7L), seen);
        assertTrue(has("a/1"));
        sync.setResult(null);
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
        assertSame(helper.context, new ContextSupplier(helper).get());
    }

    @Test
    public void valueTypesCompareByValue() {
        ZipEntry z = new ZipEntry("a", 1, 8, false, true, new byte[] {1}), same = new ZipEntry("a", 1, 8, false, true, new byte[] {1});
        assertEquals(z, same);
        assertEquals(z.hashCode(), same.hashCode());
        assertNotEquals(z, new ZipEntry("a", 1, 8, true, true, new byte[] {1}));
        assertEquals("ZipEntry{name=a, size=1, compressionMethod=8, isPartial=false, isEndOfArchive=true, headerBytes=[1]}", z.toString());
        SliceCheckpoint s = new SliceCheckpoint(1, 2, 3, 4, null), same2 = new SliceCheckpoint(1, 2, 3, 4, null);
        assertEquals(s, same2);
        assertEquals(s.hashCode(), same2.hashCode());
        assertNotEquals(s, new SliceCheckpoint(1, 2, 3, 5, null));
        assertEquals("SliceCheckpoint{fileExtractionStatus=1, filePath=null, fileOffset=3, remainingBytes=4, previousChunk=2}", s.toString());
    }
}
