// Stands in for the ad SDK's request queue; gives the resources of the context set at start.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.Resources;

public final class zzcik {
    public Context context;

    public final Resources getResources() {
        return context == null ? null : context.getResources();
    }
}
