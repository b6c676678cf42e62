/*
 * Tests FrontActivity's two downloads against a local backend that serves files, one that serves
 * none, and no backend at all. launch() builds the activity, waits for its AsyncTasks, and
 * requires both downloads to be counted as finished and SignIn to be started, whatever the
 * outcome. MainActivityTest reuses finishTasks(), file() and emptyBackend().
 */
package com.briteren.tnptlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FrontActivityTest {
    // Waits for the AsyncTasks queued so far (run one by one), then runs onPostExecute.
    public static void finishTasks() throws Exception {
        // A no-op task on the serial executor completes only after everything queued ahead of it,
        // so get() returns once the downloads are done. The 20-second limit fails the test instead
        // of hanging it.
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String file(String name) throws Exception {
        // Expected values come from the same files the backend serves, decoded with the default
        // charset.
        return new String(Files.readAllBytes(new File(BackendServer.folder(), name).toPath()));
    }

    // a backend holding no files: every path answers 404 "not found"
    static BackendServer emptyBackend() throws Exception {
        // Each call gets a fresh empty temporary folder.
        return BackendServer.start(8765, Files.createTempDirectory("empty").toFile());
    }

    FrontActivity launch() throws Exception {
        FrontActivity activity = Robolectric.buildActivity(FrontActivity.class).setup().get();
        finishTasks();
        // The count reaches 2 even when both downloads fail, as the backend-down test relies on.
        assertEquals(2, activity.finishedDownloads);
        assertEquals(SignIn.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void downloadsBothFilesThenOpensSignIn() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            SharedPreferences prefs = launch().prefs;
            assertEquals(file("menu.json"), prefs.getString("localMenuDB", null));
            assertEquals(file("notices.txt"), prefs.getString("localNoticeDB", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void notFoundAnswerIsStoredAsBody() throws Exception {
        BackendServer server = emptyBackend();
        try {
            SharedPreferences prefs = launch().prefs;
            assertEquals("not found", prefs.getString("localMenuDB", null));
            assertEquals("not found", prefs.getString("localNoticeDB", null));
        } finally {
            server.stop();
        }
        // A 404 body arrives as an ordinary answer, so no failure toast appears.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backendDownShowsFailureTwiceAndStillOpensSignIn() throws Exception {
        // No server is started, so both downloads fail and each shows one toast.
        launch();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Server connection failed!", ShadowToast.getTextOfLatestToast());
    }
}
