// Stands in for the ad SDK's ad request, built from a zzbjf.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzbjg {
    public final List<String> testDevices;

    public zzbjg(zzbjf builder, Object unused) {
        testDevices = builder.testDevices;
    }
}
