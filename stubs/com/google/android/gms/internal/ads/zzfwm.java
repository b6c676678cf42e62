// Stands in for the ad SDK's future callback.
package com.google.android.gms.internal.ads;

public interface zzfwm {
    void zza(Throwable error);

    void zzb(Object result);
}
