/*
 * Lifecycle helper that ties a LifecycleFragment to a GoogleApiManager. On start or resume it
 * attaches itself to the manager when pendingKeys is not empty, and on stop it detaches. The
 * constructor registers it with the fragment under the name "ConnectionlessLifecycleHelper".
 * Failures go to manager.handleFailure, and notifyManager posts message 3 to the manager's
 * handler.
 */
package gms.api;

import android.os.Handler;

import collection.CompactSet;
import lifecycle.LifecycleFragment;
import gms.common.ConnectionOutcome;

public final class ConnectionlessLifecycleHelper extends LifecycleHelperBase {

    public final CompactSet pendingKeys;
    public final GoogleApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleFragment fragment, GoogleApiManager apiManager) {
        super(fragment);
        pendingKeys = new CompactSet(0);
        manager = apiManager;
        mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void notifyManager() {
        Handler h = manager.handler;
        h.sendMessage(h.obtainMessage(3));
    }

    @Override
    public final void onStop() {
        started = false;
        GoogleApiManager m = manager;
        synchronized (GoogleApiManager.LOCK) {
            // The helper detaches only if the manager still points at it, so a newer helper
            // attached in the meantime keeps its place and its pending requests.
            if (m.lifecycleHelper == this) {
                m.lifecycleHelper = null;
                m.pendingRequests.clear();
            }
        }
    }

    @Override
    public final void onFailure(ConnectionOutcome outcome, int i) {
        manager.handleFailure(outcome, i);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!pendingKeys.isEmpty()) {
            manager.attachHelper(this);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!pendingKeys.isEmpty()) {
            manager.attachHelper(this);
        }
    }
}
