// Stand-in for Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GoogleSignInOptions {
    public static final Scope w = new Scope("email");
    public static final Scope x = new Scope("openid");
    public static final Scope y = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope z = new Scope("https://www.googleapis.com/auth/games");

    // The default sign-in: user id and basic profile.
    public static final GoogleSignInOptions v_3 = new GoogleSignInOptions(3, new ArrayList(Arrays.asList(x, new Scope("profile"))), null, false, false, false, null, null, new HashMap(), null);

    public final ArrayList<Scope> m;
    public final Account n;
    public final boolean o;
    public final boolean p;
    public final boolean q;
    public final String r;
    public final String s;
    public final ArrayList t;
    public final String u;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, HashMap extensions, String logSessionId) {
        m = scopes;
        n = account;
        o = idTokenRequested;
        p = serverAuthCodeRequested;
        q = forceCodeForRefreshToken;
        r = serverClientId;
        s = hostedDomain;
        t = new ArrayList(extensions.values());
        u = logSessionId;
    }

    // The extensions keyed by their place in the list.
    public static HashMap D(ArrayList list) {
        HashMap map = new HashMap();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) map.put(i, list.get(i));
        }
        return map;
    }
}
