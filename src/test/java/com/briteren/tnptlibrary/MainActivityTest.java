/*
 * Tests MainActivity: it shows menus from stored preferences, refreshes notices from the backend,
 * and opens screens from its list and buttons. launch() seeds the stored menu with the served
 * menu.json and the notices with "old" before building the activity. It then waits for the refresh
 * through FrontActivityTest.finishTasks(). The three tests differ only in the backend: full, empty
 * or absent, and they check whether the stored notices are replaced and whether a toast appears.
 */
package com.briteren.tnptlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.briteren.tnptlibrary.imc.CalcActivity;
import com.briteren.tnptlibrary.rayvila.MainRayvilaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a;

    void launch() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("localMenuDB", FrontActivityTest.file("menu.json")).putString("localNoticeDB", "old").commit();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called inside the try, so the refresh finishes before the finally block stops the
        // server.
        FrontActivityTest.finishTasks();
    }

    Intent next() {
        // Each call consumes one started intent, so successive calls return launches in order.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsMenusAndFreshNoticesAndOpensEachScreen() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            launch();
        } finally {
            server.stop();
        }
        assertEquals(FrontActivityTest.file("notices.txt"), a.noticeView.getText().toString());
        // The family is read through the legacy typeface shadow, which records the font asset the
        // view's typeface was made from.
        assertEquals("notice_font.ttf", ((ShadowLegacyTypeface) Shadow.extract(a.noticeView.getTypeface())).getFontDescription().getFamilyName());
        ListView list = a.findViewById(R.id.menu_list);
        assertEquals(2, list.getCount());
        // The second list entry opens MainRayvilaActivity, passing the sessionkey extra checked
        // below.
        shadowOf(list).performItemClick(1);
        Intent i = next();
        assertEquals(MainRayvilaActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Mechanical Engineering", i.getStringExtra("sessionkey"));
        a.findViewById(R.id.calc_button).performClick();
        assertEquals(CalcActivity.class.getName(), next().getComponent().getClassName());
        a.findViewById(R.id.support_button).performClick();
        i = next();
        // The support button starts a view intent for a tel: URI rather than another screen of the
        // app.
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("tel:+911234567890", i.getDataString());
    }

    @Test
    public void notFoundAnswerReplacesStoredNotices() throws Exception {
        BackendServer server = FrontActivityTest.emptyBackend();
        try {
            launch();
        } finally {
            server.stop();
        }
        assertEquals("not found", a.prefs.getString("localNoticeDB", null));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backendDownKeepsStoredNoticesAndSaysSo() throws Exception {
        launch();
        assertEquals("old", a.noticeView.getText().toString());
        assertEquals("Server connection failed!", ShadowToast.getTextOfLatestToast());
    }
}
