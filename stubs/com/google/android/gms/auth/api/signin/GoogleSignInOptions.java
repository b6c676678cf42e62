// Stand-in for Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GoogleSignInOptions {
    public static final Scope EMAIL = new Scope("email");
    public static final Scope OPEN_ID = new Scope("openid");
    public static final Scope GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope GAMES = new Scope("https://www.googleapis.com/auth/games");

    // The default sign-in: user id and basic profile.
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList(Arrays.asList(OPEN_ID, new Scope("profile"))), null, false, false, false, null, null, new HashMap(), null);

    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final ArrayList extensions;
    public final String logSessionId;

    /**
     * The version argument is dropped here, while the library keeps it.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, HashMap extensions, String logSessionId) {
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList(extensions.values());
        this.logSessionId = logSessionId;
    }

    // The extensions keyed by their place in the list.
    public static HashMap extensionsByIndex(ArrayList list) {
        HashMap map = new HashMap();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) map.put(i, list.get(i));
        }
        return map;
    }
}
