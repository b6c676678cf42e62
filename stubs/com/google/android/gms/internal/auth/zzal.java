package com.google.android.gms.internal.auth;

// Stands in for a Play services auth class the work-account API builds once.
public class zzal {
}
