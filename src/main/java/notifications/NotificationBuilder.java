/*
 * Builds one Notification in two phases. Callers first set fields on the public notification and
 * switch its flags with setFlag. They then call build() once, which attaches the channel id given
 * at construction and whatever contentIntent holds at that moment.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Fills one Notification: callers set its fields directly; build() adds the channel and the
 * content intent and returns it.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Only the bits in flag change; all other bits stay. Example: flags 0b101 with setFlag(0b100,
     * false) gives 0b001.
     */
    public final void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    // The recovered builder adopts the filled notification (icon, views, vibrate, flags) and
    // returns that same object.
    public final Notification build() {
        return Notification.Builder.recoverBuilder(context, notification)
                .setChannelId(channelId)
                .setContentIntent(contentIntent)
                .build();
    }
}
