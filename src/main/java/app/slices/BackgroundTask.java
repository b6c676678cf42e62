/*
 * Runs one of several unrelated background jobs chosen by kind, each casting target to the type
 * that job expects. The jobs are asset pack directory cleanup, installed pack syncing, small
 * Firebase and Crashlytics hooks, a WebSocket reader and frame writer loop, PDF viewer setup, a
 * star-field meteorite spawner and animation frame, an idle connection cleanup loop, and journal
 * cache maintenance. No state is shared between jobs beyond the kind and target fixed at
 * construction. The animation jobs feed each other: the frame job posts a new task of kind 8 to
 * spawn the next meteorite once the current one has left the screen.
 */
package app.slices;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.tubesock.WebSocket;
import com.google.firebase.database.tubesock.WebSocketException;
import com.briteren.tnptlibrary.R;
import com.briteren.tnptlibrary.file.pdfView;
import com.briteren.tnptlibrary.rayvila.DWSActivity;
import com.sofakingforever.stars.AnimatedStarsView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.cache.JournalCache;
import app.callbacks.SharedCallback;
import app.connection.PooledConnection;
import app.connections.IdleConnectionPool;
import app.dispatch.SwitchedHandler;
import app.meteors.FallingStreak;
import app.nullchecks.NullChecks;
import app.pdf.DocumentLoadTask;
import app.pdf.GestureHandler;
import app.pdf.ViewerConfig;
import app.pdfload.PdfLoadCallback;
import app.pdfscroll.PageScrollHandle;
import app.ranges.IntSpan;
import app.sinks.BufferedOutput;
import app.sinks.DiscardingSink;
import app.sinks.SinkFactory;
import app.starshapes.StarSprite;
import app.stars.MeteoriteScheduler;
import app.tasks.ListenerEntry;
import app.util.IoUtils;
import app.websocket.FrameWriter;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run(). Kind 10 and any value not listed fall to the journal cache job,
     * so target must match the kind or run() fails with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Counter for the kind 5 drain loop. It is declared here because that loop's header only
        // sets its bound, so it starts at 0.
        int i = 0;
        switch (kind) {
            // Kind 0 tidies each asset pack directory. When the newest version found on disk
            // differs from the version the storage reports as current, it leaves a stale.tmp
            // marker inside that newest version's directory.
            case 0:
                {
                    AssetPackStorage storage = (AssetPackStorage) this.target;
                    for (File packDir : storage.packDirectories()) {
                        // A directory whose listing returns null is skipped entirely, with no
                        // cleanup and no marker.
                        if (packDir.listFiles() != null) {
                            AssetPackStorage.cleanDirectory(packDir);
                            long latestVersion = AssetPackStorage.latestVersion(packDir, false);
                            if (storage.versionSource.currentVersion() != latestVersion) {
                                String versionName = String.valueOf(latestVersion);
                                File versionDir = new File(packDir, versionName);
                                File staleMarker = new File(versionDir, "stale.tmp");
                                try {
                                    // createNewFile returns false without error when the marker
                                    // already exists, so repeated runs do not fail. Only an
                                    // IOException is logged, and cleanup still continues.
                                    staleMarker.createNewFile();
                                } catch (IOException e) {
                                    AssetPackStorage.LOG.logError("Could not write staleness marker.");
                                }
                            }
                            // The listing is taken again after the cleanup above, and each
                            // remaining version directory is then cleaned in turn.
                            File[] children = packDir.listFiles();
                            for (File child : children) {
                                AssetPackStorage.cleanDirectory(child);
                            }
                        }
                    }
                    return;
                }
            // Kind 1 maps each pack that has an assets directory to its location, collects the
            // installed version of each such pack, and hands those versions to the fetcher's sync.
            case 1:
                {
                    InstalledPacksSync sync = (InstalledPacksSync) this.target;
                    PackStateFetcher fetcher = (PackStateFetcher) sync.fetcher.get();
                    AssetPackStorage storage = sync.storage;
                    HashMap versions = new HashMap<>();
                    HashMap locations = new HashMap<>();
                    // One IOException, for example from getCanonicalPath, ends the whole scan.
                    // Packs located before it are still synced.
                    try {
                        for (File packDir : storage.packDirectories()) {
                            String packPath = storage.packPath(packDir.getName());
                            PackLocation location;
                            // A pack with no recorded path, or whose path lacks an assets
                            // directory, gets no location and therefore no version entry.
                            if (packPath != null) {
                                File assetsDir = new File(packPath, "assets");
                                if (assetsDir.isDirectory()) {
                                    String canonicalPath = assetsDir.getCanonicalPath();
                                    location = new PackLocation(packPath, canonicalPath);
                                } else {
                                    AssetPackStorage.LOG.logError("Failed to find assets directory: %s", assetsDir);
                                    location = null;
                                }
                            } else {
                                location = null;
                            }
                            if (location != null) {
                                locations.put(packDir.getName(), location);
                            }
                        }
                    } catch (IOException e) {
                        AssetPackStorage.LOG.logError("Could not process directory while scanning installed packs: %s", e);
                    }
                    // Only packs with a location are versioned, so versions never holds a pack
                    // whose assets directory was missing.
                    for (String packName : (Set<String>) locations.keySet()) {
                        versions.put(packName, storage.installedVersion(packName));
                    }
                    tasks.TaskImpl syncTask = fetcher.syncPacks(versions);
                    Executor executor = (Executor) sync.executor.get();
                    AssetPackStorage cleanupStorage = sync.storage;
                    // The storage cleanup handler (SwitchedHandler kind 23) is registered before
                    // the shared fallback callback. Each is registered with an executor fetched
                    // separately from sync.executor.
                    SwitchedHandler cleanup = new SwitchedHandler(cleanupStorage, 23);
                    syncTask.listenerQueue.add(new ListenerEntry(executor, cleanup));
                    syncTask.flushIfComplete();
                    Executor fallbackExecutor = (Executor) sync.executor.get();
                    SharedCallback fallback = SharedCallback.INSTANCE;
                    syncTask.listenerQueue.add(new ListenerEntry(fallbackExecutor, fallback));
                    syncTask.flushIfComplete();
                    return;
                }
            // Kind 2 sets the Crashlytics worker's isExecutorThread flag to TRUE from whichever
            // thread runs this task.
            case 2:
                ((CrashlyticsBackgroundWorker) this.target).isExecutorThread.set(Boolean.TRUE);
                return;
            // Kinds 3 and 4 forward directly to the database repo and the WebSocket reader.
            case 3:
                ((FirebaseDatabase) this.target).repo.purgeOutstandingWrites();
                return;
            case 4:
                ((WebSocket) this.target).runReader();
                return;
            // Kind 5 is the WebSocket writer loop. It blocks on take() for each frame and writes
            // it to the channel until stopped is set or the thread is interrupted. It then writes
            // exactly the frames queued at that moment; for example, 3 left gives 3 more takes.
            case 5:
                {
                    FrameWriter writer = (FrameWriter) this.target;
                    try {
                        while (!writer.stopped && !Thread.interrupted()) {
                            ByteBuffer frame = writer.pendingFrames.take();
                            writer.channel.write(frame);
                        }
                        // The bound is read once before draining, so it does not track frames
                        // added during the drain.
                        for (int queued = writer.pendingFrames.size(); i < queued; i++) {
                            ByteBuffer frame = writer.pendingFrames.take();
                            writer.channel.write(frame);
                        }
                    } catch (IOException e) {
                        WebSocketException error = new WebSocketException("IO Exception", e);
                        writer.webSocket.handleReceiverError(error);
                    } catch (InterruptedException e) {}
                    return;
                }
            // Kind 6 binds the activity's PDFView and builds a ViewerConfig for its local file,
            // wrapped in a SwitchedHandler of kind 14. The config uses the activity as load and
            // page listener and starts at its pageNumber. The settings are then copied onto the
            // viewer.
            case 6:
                {
                    pdfView activity = (pdfView) this.target;
                    activity.pdfViewer = activity.findViewById(R.id.pdfView);
                    pdfView owner = (pdfView) this.target;
                    PDFView viewer = owner.pdfViewer;
                    File localFile = owner.localFile;
                    SwitchedHandler source = new SwitchedHandler(localFile, 14);
                    ViewerConfig config = new ViewerConfig(viewer, source);
                    config.loadListener = (pdfView) this.target;
                    config.annotationRendering = true;
                    pdfView handleOwner = (pdfView) this.target;
                    config.scrollHandle = new PageScrollHandle(handleOwner);
                    config.spacing = 10;
                    pdfView pageOwner = (pdfView) this.target;
                    config.pageListener = pageOwner;
                    config.defaultPage = pageOwner.pageNumber;
                    config.renderCallback = new PdfLoadCallback(this);
                    // recycle() runs before any setting is applied, so the configuration below
                    // lands on a viewer that was reset first.
                    viewer.recycle();
                    PDFView.a(viewer);
                    PDFView.d(viewer);
                    PDFView.setLoadListener(viewer, config.loadListener);
                    PDFView.f(viewer);
                    PDFView.g(viewer);
                    PDFView.h(viewer);
                    PDFView.setPageListener(viewer, config.pageListener);
                    GestureHandler gestures = viewer.gestureHandler;
                    gestures.doubleTapEnabled = true;
                    gestures.gestureDetector.setOnDoubleTapListener(gestures);
                    PDFView.setDefaultPage(viewer, config.defaultPage);
                    viewer.setSwipeVertical(true);
                    viewer.annotationRendering = config.annotationRendering;
                    PDFView.setScrollHandle(viewer, config.scrollHandle);
                    viewer.antialiasing = true;
                    PDFView.setSpacing(viewer, config.spacing);
                    PDFView.c(viewer);
                    // Loading is posted to the view rather than started here. It therefore runs
                    // later on the view's message queue, after every setting above is in place.
                    viewer.post(new DocumentLoadTask(config, 20));
                    return;
                }
            case 7:
                ((DWSActivity) this.target).exitPrompted = Boolean.FALSE;
                return;
            // Kind 8 builds the next meteorite and stores it in starsView.meteorite, replacing any
            // previous one. Kind 9 then moves and shades it each frame.
            case 8:
                {
                    AnimatedStarsView starsView = ((MeteoriteScheduler) this.target).view;
                    // size = min(viewWidth, viewHeight). startY is random from 0 to two thirds of
                    // viewHeight using integer division, e.g. viewHeight = 1920 gives 0..1280.
                    int size = Math.min(starsView.viewWidth, starsView.viewHeight);
                    int width = ((MeteoriteScheduler) this.target).view.viewWidth;
                    int startY = (int) Math.round(Math.random() * (((MeteoriteScheduler) this.target).view.viewHeight * 2 / 3));
                    AnimatedStarsView paletteView = ((MeteoriteScheduler) this.target).view;
                    int[] palette = paletteView.starColors;
                    // The color is one of starColors picked uniformly. An empty palette makes
                    // nextInt throw.
                    int color = palette[paletteView.random.nextInt(palette.length)];
                    IntSpan speedRange = ((MeteoriteScheduler) this.target).view.meteoriteSpeedRange;
                    int maxSpeed = speedRange.end;
                    int minSpeed = speedRange.start;
                    // Speed is a value in [start, end) truncated toward zero. For example, start
                    // 10 and end 30 give 10 to 29.
                    int speed = (int) (Math.random() * (maxSpeed - minSpeed) + minSpeed);
                    MeteoriteScheduler listener = ((MeteoriteScheduler) this.target).view.meteoriteListener;
                    // A null meteoriteListener is reported through NullChecks. Should that call
                    // return, throw null still raises a NullPointerException.
                    if (listener == null) {
                        NullChecks.uninitialized("meteoriteListener");
                        throw null;
                    }
                    starsView.meteorite = new FallingStreak(size, width, startY, speed, color, listener);
                    return;
                }
            // Kind 9 is one animation frame: every star steps, the current meteorite (if any)
            // moves, and the view is marked for redraw.
            case 9:
                {
                    AnimatedStarsView view = (AnimatedStarsView) this.target;
                    // A fresh iterator over stars is taken each frame.
                    view.starsIterator = view.stars.iterator();
                    Iterator stars = ((AnimatedStarsView) this.target).starsIterator;
                    if (stars == null) {
                        NullChecks.uninitialized("starsIterator");
                        throw null;
                    }
                    while (stars.hasNext()) {
                        ((StarSprite) stars.next()).step();
                    }
                    FallingStreak streak = view.meteorite;
                    if (streak != null) {
                        int width = view.viewWidth;
                        // A finished streak is no longer moved or re-shaded here until kind 8
                        // replaces it.
                        if (!streak.finished) {
                            int currentX = streak.x;
                            int step = (int) streak.speed;
                            // Each frame moves the streak left and down by the same whole-number
                            // step. For example, step 12 turns x 500 into 488 and y 100 into 112.
                            streak.x = currentX - step;
                            streak.y += step;
                            Paint paint = streak.paint;
                            float startX = streak.x;
                            float startY = streak.y;
                            float length = streak.length;
                            int color = streak.color;
                            Shader.TileMode mode = Shader.TileMode.CLAMP;
                            // The gradient is rebuilt from the new position every frame. It fades
                            // from color to fully transparent.
                            paint.setShader(new LinearGradient(startX, startY, startX + length, startY - length, color, Color.TRANSPARENT, mode));
                            // A streak ends once it is half of viewWidth past the left edge, e.g.
                            // x < -540 when viewWidth = 1080. The next one is posted after
                            // meteoriteDelayMs only while meteoritesEnabled is set.
                            if (streak.x < width * -0.5) {
                                MeteoriteScheduler scheduler = streak.listener;
                                AnimatedStarsView schedulerView = scheduler.view;
                                if (schedulerView.meteoritesEnabled) {
                                    schedulerView.postDelayed(new BackgroundTask(scheduler, 8), schedulerView.meteoriteDelayMs);
                                }
                                streak.finished = true;
                            }
                        }
                    }
                    // The redraw request is issued every frame, whether or not a meteorite exists.
                    AnimatedStarsView redrawView = (AnimatedStarsView) this.target;
                    redrawView.redrawWanted = true;
                    redrawView.postInvalidate();
                    return;
                }
            // Kind 11 loops, evicting idle pooled connections and sleeping between scans. It
            // returns only when the pool is empty.
            case 11:
                while (true) {
                    IdleConnectionPool pool = (IdleConnectionPool) this.target;
                    long now = System.nanoTime();
                    long waitNanos;
                    scan: {
                        PooledConnection longestIdleConnection;
                        synchronized (pool) {
                            // Long.MIN_VALUE lets the first idle connection win the comparison.
                            // With none idle, the value stays there and always passes the
                            // keep-alive test below.
                            long longestIdleDuration = Long.MIN_VALUE;
                            longestIdleConnection = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (PooledConnection connection : pool.connections) {
                                if (pool.activeUseCount(connection, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = now - connection.idleSinceNanos;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdleConnection = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.keepAliveNanos;
                            // Eviction is skipped only while the longest idle time is under
                            // keepAliveNanos and the idle count is within maxIdleConnections.
                            // Otherwise the longest-idle connection is removed.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                                // With idle connections present, the loop sleeps until the oldest
                                // reaches keep-alive. For example, keep-alive 300 s and longest
                                // idle 120 s give 180 s.
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break scan;
                                }
                                // With only busy connections, it waits one full keep-alive period.
                                if (inUseCount > 0) {
                                    break scan;
                                }
                                // With an empty pool, it clears cleanupRunning and uses -1 as the
                                // signal that ends the loop.
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                                break scan;
                            }
                            pool.connections.remove(longestIdleConnection);
                        }
                        // The connection leaves the list under the lock, but its socket is closed
                        // after the lock is released. A waitNanos of 0 then triggers an immediate
                        // rescan.
                        IoUtils.closeQuietly(longestIdleConnection.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // wait takes milliseconds plus a 0 to 999999 nanosecond part. For example,
                        // 2,500,000 ns becomes 2 ms and 500,000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        IdleConnectionPool lock;
                        lock = (IdleConnectionPool) this.target;
                        // The wait holds the pool's monitor, so a notify on the pool ends it
                        // early. An interrupt is swallowed and also leads to a rescan.
                        synchronized (lock) {
                            try {
                                ((IdleConnectionPool) this.target).wait(waitMillis, (int) remainderNanos);
                            } catch (InterruptedException e) {}
                        }
                    }
                }
            // Kind 10 and any other unlisted kind run journal cache maintenance, entirely under
            // the cache's lock.
            default:
                synchronized ((JournalCache) this.target) {
                    Object cache = this.target;
                    // The non-short-circuit | evaluates both flags. Work runs only when the cache
                    // is initialized and not closed.
                    if (!(!((JournalCache) cache).initialized | ((JournalCache) cache).closed)) {
                        // A trim failure is recorded in mostRecentTrimFailed but does not stop the
                        // journal rebuild check that follows.
                        try {
                            ((JournalCache) cache).trimToSize();
                        } catch (IOException e) {
                            ((JournalCache) this.target).mostRecentTrimFailed = true;
                        }
                        try {
                            if (((JournalCache) this.target).journalRebuildRequired()) {
                                ((JournalCache) this.target).rebuildJournal();
                                ((JournalCache) this.target).redundantOpCount = 0;
                            }
                        } catch (IOException e) {
                            // If the rebuild fails, mostRecentRebuildFailed is set. journalWriter
                            // is also swapped for a BufferedOutput over a DiscardingSink, so later
                            // journal writes no longer reach the failed journal.
                            Object failedCache = this.target;
                            ((JournalCache) failedCache).mostRecentRebuildFailed = true;
                            JournalCache journalCache = (JournalCache) failedCache;
                            Logger logger = SinkFactory.logger;
                            DiscardingSink sink = new DiscardingSink();
                            journalCache.journalWriter = new BufferedOutput(sink);
                        }
                    }
                }
                return;
        }
    }

    /**
     * The argument order is target then kind, the reverse of the field order. Kind 9 relies on
     * this when posting new BackgroundTask(scheduler, 8).
     */
    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
