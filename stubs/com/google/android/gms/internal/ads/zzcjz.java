// Stands in for an ad SDK service part.
package com.google.android.gms.internal.ads;

public final class zzcjz {
}
