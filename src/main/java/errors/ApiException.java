package errors;

import com.google.android.gms.common.api.Status;

/**
 * A failed API call, made from its status.
 */
public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.message != null ? status.message : ""));
    }
}
