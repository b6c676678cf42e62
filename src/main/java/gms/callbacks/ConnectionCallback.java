/*
 * ConnectionHolder.proceed calls onConnected with a null bundle.
 */
package gms.callbacks;

import android.os.Bundle;

public interface ConnectionCallback {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean connectPending);
}
