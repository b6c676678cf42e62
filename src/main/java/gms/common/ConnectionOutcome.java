/*
 * ConnectionHolder keeps the first failing outcome, and ClientImpl.resetState stores it as the
 * client's outcome.
 */
package gms.common;

import android.app.PendingIntent;

/**
 * How a connection attempt ended: error code 0 is success; a resolution may fix a failure.
 */
public final class ConnectionOutcome {

    public final int errorCode;

    public ConnectionOutcome(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
    }

    public final boolean isSuccess() {
        return errorCode == 0;
    }
}
