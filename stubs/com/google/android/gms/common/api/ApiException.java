// Stand-in for Play services' ApiException: a failed API call, made from its status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * Only the message is kept; the library's exception also keeps the status.
     */
    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.message != null ? status.message : ""));
    }
}
