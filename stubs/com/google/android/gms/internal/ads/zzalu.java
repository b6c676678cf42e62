// Stands in for the ad SDK's ad data processing failure.
package com.google.android.gms.internal.ads;

public final class zzalu extends Exception {
}
