/*
 * Subclasses do their work in run; setFailedResult stores the status before the callback runs, so
 * the callback can read failure from the call it is given.
 */
package gms.api;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.function.Consumer;

import gms.client.ApiClient;
import gms.client.ClientKey;

/**
 * A call on one client's API. A failed call keeps its status and is handed to its callback.
 */
public abstract class ApiCall {

    public final ClientKey clientKey;
    public Consumer callback;
    public Status failure;

    public ApiCall(ClientKey key) {
        clientKey = key;
    }

    public final ClientKey getClientKey() {
        return clientKey;
    }

    public final void setCallback(Consumer consumer) {
        callback = consumer;
    }

    // Does the work on the client; a dead binder throws DeadObjectException.
    public abstract void run(ApiClient client) throws DeadObjectException;

    public final void setFailedResult(Status status) {
        failure = status;
        if (callback != null) {
            // With CallQueue's callback set, a failed call removes itself from that queue; without
            // a callback only the status is kept.
            callback.accept(this);
        }
    }
}
