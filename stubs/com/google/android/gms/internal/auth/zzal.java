// Stands in for a Play services auth class the work-account API builds once.
package com.google.android.gms.internal.auth;

public class zzal {
}
