/*
 * Receives the outcome of a service binding and feeds it into a ConnectionHolder, which it holds
 * only through a WeakReference so the listener does not keep it alive. It must be called on the
 * client's looper thread. It works under the holder's lock and acts only while the holder is at
 * stage 0. A failed result is recorded with the API and the retry flag, and the holder then
 * proceeds if canProceed allows.
 */
package gms.api;

import android.os.Looper;

import java.lang.ref.WeakReference;

import gms.checks.Checks;
import gms.client.ApiDefinition;
import gms.common.ConnectionOutcome;
import gms.internal.ProgressCallbacks;

public final class ServiceBindingListener implements ProgressCallbacks {

    public final WeakReference holderRef;
    public final ApiDefinition api;
    public final boolean retryOnFailure;

    public ServiceBindingListener(ConnectionHolder connectionHolder, ApiDefinition api, boolean retryOnFailure) {
        holderRef = new WeakReference(connectionHolder);
        this.api = api;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void onReportServiceBinding(ConnectionOutcome result) {
        ConnectionHolder apiHandle = (ConnectionHolder) holderRef.get();
        // If the holder has been collected, the binding result is dropped.
        if (apiHandle == null) {
            return;
        }

        ClientImpl client = apiHandle.client;

        Checks.checkState("onReportServiceBinding must be called on the GoogleApiClient handler thread",
                Looper.myLooper() == client.apiState.looper);

        apiHandle.lock.lock();

        try {
            if (apiHandle.isStage(0)) {
                if (!result.isSuccess()) {
                    apiHandle.recordFailure(result, api, retryOnFailure);
                }

                // canProceed is checked after successes as well as failures, so any result at
                // stage 0 may advance the holder.
                if (apiHandle.canProceed()) {
                    apiHandle.proceed();
                }
            }
        } finally {
            apiHandle.lock.unlock();
        }
    }


}
