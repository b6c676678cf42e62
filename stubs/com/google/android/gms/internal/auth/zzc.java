// Stands in for Play services' auth parcel helpers.
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc {
    // A parcelable written after a non-zero int marker, or null after a zero.
    public static <T extends Parcelable> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean zze(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
