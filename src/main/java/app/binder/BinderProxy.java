/*
 * Calls pair obtainData, which stamps the interface token, with transactOneWay, which sends the
 * parcel and recycles it.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of a remote interface: writes calls into parcels and sends them to the remote binder.
public class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    // A fresh parcel that starts with the interface token the receiving side checks.
    public final Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // Sends the call without waiting for a reply, then recycles the parcel.
    public final void transactOneWay(int code, Parcel data) throws RemoteException {
        try {
            // One-way calls get no reply parcel, so null is passed. The finally block recycles
            // data even when transact throws, so the caller must not touch the parcel afterwards.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
