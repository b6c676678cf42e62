/*
 * Dispatches incoming transaction codes on the IWorkAccountCallback descriptor to the callback
 * methods. Code 1 reads an Account from the parcel and calls onAccountReceived, and code 2 passes
 * the value zzc.zze reads from the parcel to onResult. Any other code returns false.
 */
package account;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

public abstract class WorkAccountCallbackStub extends zzb implements WorkAccountCallback {

    public WorkAccountCallbackStub() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                Account account = zzc.zza(data, Account.CREATOR);
                onAccountReceived(account);
                return true;
            case 2:
                onResult(zzc.zze(data));
                return true;
            default:
                return false;
        }
    }
}
