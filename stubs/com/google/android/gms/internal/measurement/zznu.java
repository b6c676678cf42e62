// Stands in for a measurement SDK feature-flag accessor; its only caller ignores the value, so it does nothing.
package com.google.android.gms.internal.measurement;

public final class zznu {
   public static void zzc() {
   }
}
