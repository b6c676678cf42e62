/*
 * Callback with two outcomes: an Account delivered, or a plain boolean result.
 */
package account;

import android.accounts.Account;

public interface WorkAccountCallback {
    void onAccountReceived(Account account);

    void onResult(boolean result);
}
