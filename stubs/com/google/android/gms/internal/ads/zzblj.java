// Stands in for the ad SDK's flag list: the interstitial close button's style, fade ms and listener flag.
package com.google.android.gms.internal.ads;

public final class zzblj {
    public static final zzblb<String> zzaP = new zzblb<>("");
    public static final zzblb<Long> zzaQ = new zzblb<>(0L);
    public static final zzblb<Boolean> zzaR = new zzblb<>(false);
}
