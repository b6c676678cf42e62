// Stand-in for the Google sign-in service's screen: answers the sign-in intent with the phone's
// first Google account (AccountManager, type "com.google"), or with no account when it has none.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GoogleSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            // The handed-out account is the signed-in one from now on.
            GoogleSignIn.account = new GoogleSignInAccount("id-token:" + accounts[0].name, accounts[0].name);
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignIn.account));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
