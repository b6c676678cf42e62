/*
 * Robolectric tests for the app's Firebase messaging service. Messages are built as RemoteMessage
 * objects from Bundles and the results are checked through the shadow NotificationManager. The
 * first test sends a data-only message and expects nothing posted. It then adds notification title
 * and body keys and expects exactly one notification on "notification_channel". That notification
 * must have auto-cancel and alert-once set and a custom content view that shows the title and
 * message. The second test sends two pushes and expects the one notification's tap intent to carry
 * the newer push's link.
 */
package com.briteren.tnptlibrary.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briteren.tnptlibrary.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void postsOneNotificationOnlyForANotificationPush() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("type", "quiz");
        // This bundle has a "type" but no gcm.notification keys, and no notification may be posted
        // for it.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(manager).size());

        // The copy keeps "type", so the only difference from the first message is the added
        // notification keys.
        Bundle push = new Bundle(data);
        push.putString("gcm.notification.title", "New test");
        push.putString("gcm.notification.body", "Surveying mock test is live");
        service.onMessageReceived(new RemoteMessage(push));
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getNotification(0);
        assertEquals("notification_channel", n.getChannelId());
        // Only the two flags are masked in, so any other flags on the notification do not affect
        // the check.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE, n.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE));
        // contentView is a RemoteViews. Applying it inflates real views, so the TextViews for
        // R.id.title and R.id.message can be read.
        View view = n.contentView.apply(service, new FrameLayout(service));
        assertEquals("New test", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Surveying mock test is live", ((TextView) view.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void untappedNotificationsTapCarriesTheNewestPushsLink() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The two pushes differ only in the number that ends their link and title.
        for (String n : new String[] {"1", "2"}) {
            Bundle push = new Bundle();
            push.putString("type", "quiz");
            push.putString("link", "https://quiz/" + n);
            push.putString("gcm.notification.title", "Quiz " + n);
            service.onMessageReceived(new RemoteMessage(push));
        }
        // getNotification takes a notification id, so both pushes are expected at id 0, with the
        // later one replacing the earlier.
        PendingIntent tap = shadowOf(manager).getNotification(0).contentIntent;
        // getSavedIntent returns the Intent wrapped by the PendingIntent, whose "link" extra must
        // come from the second push.
        assertEquals("https://quiz/2", shadowOf(tap).getSavedIntent().getStringExtra("link"));
    }
}
