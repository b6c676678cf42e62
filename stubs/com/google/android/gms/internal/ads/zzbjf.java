// Stands in for the ad SDK's ad request builder.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class zzbjf {
    public final List<String> testDevices = new ArrayList<>();

    // Adds a test device id.
    public final void zzx(String deviceId) {
        testDevices.add(deviceId);
    }
}
