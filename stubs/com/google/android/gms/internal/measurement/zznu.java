// Stands in for a measurement SDK feature-flag accessor (the compiled-in flag value).
package com.google.android.gms.internal.measurement;

public final class zznu {
   public static boolean zzc() {
      return true;
   }
}
