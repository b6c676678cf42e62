/*
 * Builds the shared AccountApi once, in a static initializer, named WorkAccount.API, from a
 * factory created with 0 and a new builder.
 */
package account;

import com.google.android.gms.internal.auth.zzal;

import api.AccountApi;
import api.AccountClientBuilder;

public abstract class WorkAccountClient {
    public static final AccountApi API;

    static {
        AccountClientBuilder builder = new AccountClientBuilder();
        AccountClientFactory factory = new AccountClientFactory(0);
        API = new AccountApi("WorkAccount.API", factory, builder);
        new zzal();
    }
}
