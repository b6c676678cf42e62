// Stands in for the ad SDK's ad-search flags: zzd holds the search page's host and path.
package com.google.android.gms.internal.ads;

public final class zzbmn {
    public static final zzbmn zzd = new zzbmn("example.com/search");

    public String value;

    public zzbmn(String value) {
        this.value = value;
    }

    public final String zze() {
        return value;
    }
}
