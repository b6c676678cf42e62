/*
 * Drives the stub through raw Binder transactions and keeps, in got, whatever the last callback
 * received.
 */
package account;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkAccountCallbackStubTest {
    Object got;
    final WorkAccountCallbackStub stub = new WorkAccountCallbackStub() {
        public void onAccountReceived(Account account) { got = account; }
        public void onResult(boolean result) { got = result; }
    };

    /**
     * The data parcel holds the interface token, then the int 1, then the account when one is
     * given. A fresh reply parcel is passed and never read.
     */
    boolean call(int code, Account account) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.auth.account.IWorkAccountCallback");
        data.writeInt(1);
        if (account != null) account.writeToParcel(data, 0);
        return stub.transact(code, data, Parcel.obtain(), 0);
    }

    @Test
    public void transactions() throws Exception {
        Account account = new Account("me@example.com", "com.google");
        // Code 1 is expected to deliver the account and code 2 a boolean true, while the unknown
        // code 7 makes transact return false.
        assertTrue(call(1, account) && account.equals(got));
        assertTrue(call(2, null) && Boolean.TRUE.equals(got));
        assertFalse(call(7, null));
        assertEquals("WorkAccount.API", WorkAccountClient.API.name);
    }
}
