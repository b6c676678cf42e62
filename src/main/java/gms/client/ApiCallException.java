/*
 * The message is built from the status code, so code 8 gives "status 8"; a null status throws a
 * NullPointerException in the constructor.
 */
package gms.client;

import com.google.android.gms.common.api.Status;

/**
 * A call that failed with a status.
 */
public class ApiCallException extends Exception {

    public final Status status;

    public ApiCallException(Status status) {
        super("status " + status.statusCode);
        this.status = status;
    }
}
