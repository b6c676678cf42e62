/*
 * Abstract base that joins zzb with WorkAccountService and builds its superclass with a null
 * argument; NO_FLAGS holds 0.
 */
package account;

import com.google.android.gms.internal.auth.zzb;

public abstract class WorkAccountBaseStub extends zzb implements WorkAccountService {

    protected WorkAccountBaseStub() {
        super(null);
    }

    public static final int NO_FLAGS = 0;
}
