// Stand-in for Firebase Auth's internal additional user info of a sign-in.
package com.google.firebase.auth.internal;

public class zzp {
}
