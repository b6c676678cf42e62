// Stands in for the ad SDK's error reporter: logs the error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbvy {
    public final void zzs(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
