/*
 * Robolectric test for the activity a notification tap opens. route() launches it with a type and
 * a link, returns the next activity it started (or null), and checks that it finishes exactly when
 * it started one. The test expects "browser" to view the link, "noticeboard" to open MainActivity,
 * and "quiz" to start nothing.
 */
package com.briteren.tnptlibrary.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briteren.tnptlibrary.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifActivityTest {
    Intent route(String type) {
        Intent tap = new Intent().putExtra("type", type).putExtra("link", "http://localhost:8765/notices.txt");
        NotifActivity activity = Robolectric.buildActivity(NotifActivity.class, tap).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Finishing is tied to routing: an activity that starts nothing must stay open.
        assertEquals(next != null, activity.isFinishing());
        return next;
    }

    @Test
    public void routesByType() {
        Intent browser = route("browser");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:8765/notices.txt", browser.getDataString());
        assertEquals(MainActivity.class.getName(), route("noticeboard").getComponent().getClassName());
        // Because of the check in route(), a "quiz" tap also leaves the activity running.
        assertNull(route("quiz"));
    }
}
