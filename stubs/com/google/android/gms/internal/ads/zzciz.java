// Stands in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzciz {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
