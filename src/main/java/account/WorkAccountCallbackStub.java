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
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                Account account = zzc.zza(parcel, Account.CREATOR);
                onAccountReceived(account);
                return true;
            case 2:
                onResult(zzc.zze(parcel));
                return true;
            default:
                return false;
        }
    }
}
