// Stands in for the ad SDK's flag: a value that can be set.
package com.google.android.gms.internal.ads;

public final class zzblb<T> {
    public T value;

    public zzblb(T value) {
        this.value = value;
    }
}
