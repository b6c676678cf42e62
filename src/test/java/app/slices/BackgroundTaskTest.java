/*
 * Tests BackgroundTask, a Runnable whose work is picked by the number given with its target. The
 * kinds cover marking a worker thread, clearing outstanding writes, reading and writing a
 * websocket, resetting a back-press prompt, animating stars and meteors, cleaning a connection
 * pool and trimming a journal cache. Each test checks the target's fields after run().
 */
package app.slices;

import static org.junit.Assert.*;

import android.app.Activity;
import com.briteren.tnptlibrary.rayvila.DWSActivity;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.tubesock.WebSocket;
import com.sofakingforever.stars.AnimatedStarsView;
import java.io.*;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import app.cache.JournalCache;
import app.connection.PooledConnection;
import app.connections.IdleConnectionPool;
import app.meteors.FallingStreak;
import app.starshapes.StarSprite;
import app.stars.MeteoriteScheduler;
import app.websocket.FrameWriter;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    @Test
    public void kinds2To4() {
        CrashlyticsBackgroundWorker worker = new CrashlyticsBackgroundWorker();
        // Kind 2 is expected to leave the worker's isExecutorThread flag true on the thread it ran
        // on.
        new BackgroundTask(worker, 2).run();
        assertTrue(worker.isExecutorThread.get());
        FirebaseDatabase db = new FirebaseDatabase();
        db.repo.outstandingWrites.add(null);
        // Kind 3 is expected to empty the repo's outstanding writes, even when one entry is null.
        new BackgroundTask(db, 3).run();
        assertTrue(db.repo.outstandingWrites.isEmpty());
        WebSocket socket = new WebSocket(new ByteArrayInputStream("hi".getBytes()));
        // Kind 4 is expected to read the socket's input stream into received.
        new BackgroundTask(socket, 4).run();
        assertEquals("hi", socket.received.toString());
    }

    @Test
    public void kind5() throws Exception {
        WebSocket socket = new WebSocket(null);
        FrameWriter[] w = new FrameWriter[1];
        // After each write, stopped is true only while the stream holds exactly two bytes, that
        // is, just after frame B.
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                w[0].stopped = count == 2;
            }
        };
        w[0] = new FrameWriter(socket, out);
        for (String f : "A B C D E F".split(" ")) w[0].pendingFrames.add(ByteBuffer.wrap(f.getBytes()));
        new BackgroundTask(w[0], 5).run();
        assertEquals("ABCDEF", out.toString()); // stopped after B, then drained
        w[0].stopped = false;
        // With the channel closed, the next frame can't be written, and the error is expected as
        // the socket's receiverError with an IOException as its cause.
        w[0].channel.close();
        w[0].pendingFrames.add(ByteBuffer.allocate(1));
        new BackgroundTask(w[0], 5).run();
        assertTrue(socket.receiverError.getCause() instanceof IOException);
    }

    @Test
    public void kind7() {
        DWSActivity activity = Robolectric.buildActivity(DWSActivity.class).setup().get();
        // A back press is expected to set exitPrompted, and running kind 7 to clear it.
        activity.onBackPressed();
        assertTrue(activity.exitPrompted);
        new BackgroundTask(activity, 7).run();
        assertFalse(activity.exitPrompted);
    }

    @Test
    public void kinds8And9() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimatedStarsView view = new AnimatedStarsView(activity);
        activity.setContentView(view);
        // A single star color, 7, and a 1080 by 1920 view make the meteor's values easy to check.
        view.viewWidth = 1080; view.viewHeight = 1920; view.starColors = new int[] {7};
        view.meteoriteSpeedRange = new app.ranges.IntSpan(10, 20);
        view.meteoriteListener = new MeteoriteScheduler(view); view.meteoritesEnabled = true; view.meteoriteDelayMs = 500;
        StarSprite star = new StarSprite(100, 5);
        view.stars.add(star);
        // Kind 8 is expected to start a meteor at x = 1080 with length 270, y at most 1280, speed
        // within [10, 20) and color 7.
        new BackgroundTask(view.meteoriteListener, 8).run();
        FallingStreak s = view.meteorite;
        assertTrue(s.x == 1080 && s.length == 270 && s.y <= 1280 && s.speed >= 10 && s.speed < 20 && s.color == 7);
        int speed = (int) s.speed, y = s.y;
        // Kind 9 moves everything one frame: the star's alpha goes from 100 to 105, the meteor
        // moves left and down by its speed, and a redraw is requested.
        new BackgroundTask(view, 9).run();
        assertTrue(star.alpha == 105 && s.x == 1080 - speed && s.y == y + speed && !s.finished && view.redrawWanted);
        // Moving x to -535 makes the next frame mark the meteor finished.
        s.x = -535;
        new BackgroundTask(view, 9).run();
        assertTrue(s.finished);
        // After the 500 ms delay, a new meteor is expected to replace the finished one.
        Shadows.shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotSame(s, view.meteorite);
    }

    @Test
    public void kind11EvictsWaitsStops() {
        // keepAlive is 100 ms in nanoseconds. stale is ten keep-alives old and fresh is new.
        long now = System.nanoTime(), keepAlive = 100_000_000L;
        IdleConnectionPool pool = new IdleConnectionPool(5, keepAlive);
        PooledConnection stale = new PooledConnection(new Socket(), now - 10 * keepAlive), fresh = new PooledConnection(new Socket(), now);
        pool.connections.add(stale);
        pool.connections.add(fresh);
        pool.cleanupRunning = true;
        new BackgroundTask(pool, 11).run(); // evicts stale, waits out fresh's keep-alive, evicts it
        // The elapsed time shows the run waited at least one keep-alive before it evicted fresh.
        assertTrue(System.nanoTime() - now >= keepAlive && stale.socket.isClosed() && fresh.socket.isClosed());
        assertTrue(pool.connections.isEmpty() && !pool.cleanupRunning);
    }

    @Test
    public void defaultKind() throws Exception {
        // A size limit of 100 with two 60-byte entries means one must go (120 > 100), and evicting
        // a leaves 60. This run also rewrites the journal and resets redundantOpCount to 0.
        File dir = Files.createTempDirectory("c").toFile(), journal = new File(dir, "journal");
        JournalCache cache = new JournalCache(dir, 100);
        new File(dir, "a").createNewFile();
        cache.entries.put("a", 60L); cache.entries.put("b", 60L);
        cache.redundantOpCount = 1999;
        new BackgroundTask(cache, 10).run();
        assertFalse(new File(dir, "a").exists());
        assertEquals(0, cache.redundantOpCount);
        assertEquals("CLEAN b 60\n", Files.readString(journal.toPath()));
        cache.journalWriter.close(); // fails the trim
        journal.delete();
        dir.delete(); // fails the rebuild
        cache.entries.put("c", 60L);
        // The second run fails at both trimming and rebuilding: both failure flags are set, and
        // redundantOpCount stays at 2000.
        cache.redundantOpCount = 2000;
        new BackgroundTask(cache, 10).run();
        assertTrue(cache.mostRecentTrimFailed && cache.mostRecentRebuildFailed && cache.redundantOpCount == 2000);
        cache.journalWriter.write("x"); // discarded
    }
}
