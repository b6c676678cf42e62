// Stand-in for Play services' Status: the outcome code of an API call (0 or less is success).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import gms.common.ConnectionOutcome;

public final class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null, null);

    public final int statusCode;
    public final String message;
    public final ConnectionOutcome connectionOutcome;

    public Status(int code, String message, ConnectionOutcome outcome) {
        statusCode = code;
        this.message = message;
        connectionOutcome = outcome;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The connection outcome stays in-process; code and message cross a parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(message);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
