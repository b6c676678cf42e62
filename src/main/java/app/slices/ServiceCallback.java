/*
 * Settles the shared PendingResult once per answer: onTransact decodes the Bundle, then either
 * fails the result with error(code) or sets its value, and always reports the transaction as
 * handled. Subclasses override error to shape the exception, as ModuleCompletedCallback does.
 */
package app.slices;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.tasks.PendingResult;

/**
 * Binder the service answers a call through, with a Bundle: an "error_code" fails the result;
 * otherwise the result is the chunk's "chunk_file_descriptor" for kind 1 (getChunkFileDescriptor)
 * and null for the others (kind 2 chunk transferred, kind 3 session failed, kind 4 pack sync).
 */
public class ServiceCallback extends Binder {
    public final PendingResult result;
    public final int kind;

    public ServiceCallback(AssetPackServiceClient client, PendingResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // A leading 0 means no Bundle was sent; the empty Bundle then reads error_code 0, so the
        // call counts as a success.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        int errorCode = bundle.getInt("error_code");
        if (errorCode != 0) {
            result.fail(error(errorCode));
        } else {
            result.setResult(kind == 1 ? bundle.getParcelable("chunk_file_descriptor") : null);
        }
        return true;
    }

    protected Exception error(int errorCode) {
        return new RuntimeException("Asset pack service error " + errorCode);
    }
}
