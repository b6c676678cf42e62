package gms.common;

import android.app.PendingIntent;

/**
 * How a connection attempt ended: error code 0 is success; a resolution may fix a failure.
 */
public final class ConnectionOutcome {

    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionOutcome(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public final boolean isSuccess() {
        return errorCode == 0;
    }
}
