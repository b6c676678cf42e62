/*
 * Robolectric tests for the test-series screens: the topic grid, the per-topic test list with
 * filter chips, the web test page and the video player. store() writes menu text into default
 * shared preferences under "localMenuDB", which the screens are expected to read, and storeMenu()
 * loads menu.json for it. launch() builds an activity with string extras. tap() clicks a grid
 * cell's view and returns the activity that click started. Any menu must be stored before
 * launch(), since setup() runs onCreate at once.
 */
package com.briteren.tnptlibrary.rayvila;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.GridView;


import com.briteren.tnptlibrary.FrontActivityTest;
import com.briteren.tnptlibrary.R;
import com.briteren.tnptlibrary.misc.YTActivity;
import com.google.android.material.chip.Chip;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest {

    static void store(String data) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("localMenuDB", data).commit();
    }

    static void storeMenu() throws Exception {
        store(FrontActivityTest.file("menu.json"));
    }

    // extras: key, value, key, value...
    static <T extends android.app.Activity> T launch(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key and value pairs. With an odd count, extras[i + 1] on the last key is
        // out of bounds.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent tap(GridView grid, int position) {
        // A null convertView makes the adapter build a fresh cell. Its click listener is expected
        // to start the next activity, which the shadow of the grid's activity records.
        grid.getAdapter().getView(position, null, grid).performClick();
        return shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
    }

    @Test
    public void topicsShownOnceAndTapOpensTheirTests() throws Exception {
        storeMenu();
        MainRayvilaActivity a = launch(MainRayvilaActivity.class, "sessionkey", "Civil Engineering");
        // The stored menu is expected to yield exactly two topics for "Civil Engineering".
        assertEquals(2, a.gridView.getAdapter().getCount());
        Intent next = tap(a.gridView, 1);
        assertEquals(RavTestListActivity.class.getName(), next.getComponent().getClassName());
        // The tapped topic and the incoming sub-menu name are passed on under the new keys
        // "session_key" and "sub_menu".
        assertEquals("Building Materials", next.getStringExtra("session_key"));
        assertEquals("Civil Engineering", next.getStringExtra("sub_menu"));
    }

    @Test
    public void serverPageClosesAndMissingMenuIsUnderConstruction() {
        // If the cached text is an HTML page rather than JSON, the screen must show "Server
        // problem" and finish.
        store("<!DOCTYPE html><html></html>");
        MainRayvilaActivity a = launch(MainRayvilaActivity.class, "sessionkey", "Civil Engineering");
        assertEquals("Server problem", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // JSON with one empty entry gives no topics, so a toast ending in "Under Construction" is
        // expected and the progress dialog must be dismissed.
        store("{\"data\":[{}]}");
        a = launch(MainRayvilaActivity.class, "sessionkey", "Civil Engineering");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Under Construction"));
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void testListBeforeAnyMenuIsCachedSaysSoAndCloses() {
        // Nothing is stored here. Robolectric gives each test a fresh application and preferences,
        // so no menu is cached.
        RavTestListActivity a = launch(RavTestListActivity.class, "session_key", "Surveying", "sub_menu", "Civil Engineering");
        assertEquals("Server problem", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void chipsFilterTestsAndTapOpensByFileType() throws Exception {
        storeMenu();
        RavTestListActivity a = launch(RavTestListActivity.class, "session_key", "Surveying", "sub_menu", "Civil Engineering");
        // Three chips are expected, and child 1 is the "Videos" filter.
        assertEquals(3, a.chipGroup.getChildCount());
        Chip videos = (Chip) a.chipGroup.getChildAt(1);
        assertEquals("Videos", videos.getText().toString());
        videos.setChecked(true);
        // Checking "Videos" narrows the grid to its single video entry, which opens YTActivity
        // with the id under "videoId".
        assertEquals(1, a.gridView.getAdapter().getCount());
        Intent next = tap(a.gridView, 0);
        assertEquals(YTActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", next.getStringExtra("videoId"));
        videos.setChecked(false);
        // Unchecking restores all three entries. Cell 0 is a PDF opened with "File URL", and cell
        // 2 is a web test opened with its page as "testId".
        assertEquals(3, a.gridView.getAdapter().getCount());
        assertEquals("http://localhost:8765/sample.pdf", tap(a.gridView, 0).getStringExtra("File URL"));
        assertEquals("http://localhost:8765/test.html", tap(a.gridView, 2).getStringExtra("testId"));
    }

    @Test
    public void webTestLoadsKeepsSecretLinksOutAndReloads() {
        String page = "http://localhost:8765/test.html";
        DWSActivity a = launch(DWSActivity.class, "testId", page);
        WebView web = a.webView;
        // The page given as "testId" must be the first URL loaded.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // A link to answers.html must load nothing, so the last loaded URL stays the test page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8765/answers.html");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.dws_reload));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The first back press only warns with a toast, and a second press finishes the activity.
        a.onBackPressed();
        assertEquals("Press again to exit!!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Links other than answers.html still load: next.html becomes the last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8765/next.html");
        assertEquals("http://localhost:8765/next.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void videoPlayerLoadsTheVideoId() {
        YTActivity a = launch(YTActivity.class, "videoId", "M7lc1UVf-VE");
        assertEquals("M7lc1UVf-VE", a.youTubePlayerView.player.videoId);
    }
}
