// Stands in for the ad SDK's client accessor; its callers use zzcis's statics directly.
package com.google.android.gms.internal.ads;

public final class zzbgo {
    public static void zzb() {
    }
}
