// Stands in for an ad SDK service part.
package com.google.android.gms.internal.ads;

public final class zzehs {
    public zzehs(zzehr first, zzcbl second) {
    }
}
