// Stands in for the ad SDK's ad request, built from a zzbjf.
package com.google.android.gms.internal.ads;

public final class zzbjg {
    public zzbjg(zzbjf builder, Object unused) {
    }
}
