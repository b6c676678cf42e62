// Stands in for the ad SDK's ad data processor; adds nothing to the URI.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class zzalt {
    public Uri zzb(Uri uri, Context context) throws zzalu {
        return uri;
    }
}
