// Stands in for the ad SDK's flag reader.
package com.google.android.gms.internal.ads;

public final class zzbgq {
    private static final zzbgq INSTANCE = new zzbgq();

    public static zzbgq zzc() {
        return INSTANCE;
    }

    public final <T> T zzb(zzblb<T> flag) {
        return flag.value;
    }
}
