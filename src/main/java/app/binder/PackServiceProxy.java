/*
 * Binds a remote binder to PackService's descriptor, so each parcel carries that token.
 */
package app.binder;

import android.os.IBinder;

// Calls the asset-pack service over its binder.
public final class PackServiceProxy extends BinderProxy implements PackService {
    public PackServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
