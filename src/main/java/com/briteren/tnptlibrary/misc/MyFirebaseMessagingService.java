/*
 * Turns each incoming Firebase push that carries a notification payload into a system notification
 * with a custom layout, whose tap opens NotifActivity. The data keys "type" and "link" are read
 * with the text "null" as the fallback, and they are passed on as extras only when the type
 * contains "quiz". A message without a notification payload posts nothing here. Every message is
 * then passed to the superclass.
 */
package com.briteren.tnptlibrary.misc;

import static android.content.ContentValues.TAG;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.briteren.tnptlibrary.R;
import com.briteren.tnptlibrary.notification.NotifActivity;

import notifications.NotificationBuilder;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getNotification() != null) {

            // The "null" defaults keep trigger and link non-null, so the contains call below
            // cannot throw when the data map lacks a key.
            String trigger = "null";
            String link, title, message;
            if (remoteMessage.getData().get("type") != null) {
                trigger = remoteMessage.getData().get("type");
            }
            link = "null";
            if (remoteMessage.getData().get("link") != null) {
                link = remoteMessage.getData().get("link");

            }
            Log.d(TAG, "onMessageReceived: " + trigger);
            Log.d(TAG, "onMessageReceived: " + link);
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();

            //Implement trigger hear
            Intent intent = new Intent(this, NotifActivity.class);
            if (trigger.contains("quiz")) {
                intent.putExtra("type", trigger);
                intent.putExtra("link", link);
            }

            // CLEAR_TOP closes any activities above an existing NotifActivity in the task instead
            // of stacking another copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent;
            // Request code 0 with FLAG_ONE_SHOT means this intent can be sent only once.
            // FLAG_UPDATE_CURRENT gives an untapped earlier one this push's extras.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            String NOTIFICATION_CHANNEL_ID = "notification_channel";

            // This id must match the channel created below; on Android O and later a notification
            // posted to a channel that does not exist is not shown.
            NotificationBuilder notificationBuilder = new NotificationBuilder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // The values alternate wait and vibrate durations in milliseconds: wait 1 s, vibrate 1
            // s, wait 1 s, vibrate 1 s, wait 1 s.
            notificationBuilder.notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};

            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.contentIntent = pendingIntent;

            int version = Build.VERSION.SDK_INT;

            // The push's title and body and the launcher icon are written into the custom layout,
            // which then stands in for the standard notification content.
            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notificaion);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.message, message);
            contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);

            notificationBuilder.notification.contentView = contentView;

            Notification notification = notificationBuilder.build();

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O. Creating a channel again under an existing id
            // does not add a second channel, so doing it for every message is allowed.
            if (version >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "web_app", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);

            }
            // The fixed id 0 makes each new push replace the previous notification rather than add
            // another.
            notificationManager.notify(0, notification);
        }
        super.onMessageReceived(remoteMessage);
    }


}
