// Stands in for the ad SDK's app-open load callback.
package appopen;

import ads.AdError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
