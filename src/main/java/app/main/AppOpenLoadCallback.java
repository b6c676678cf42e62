/*
 * Stores a newly loaded app-open ad on AppOpenManager together with its load time in epoch
 * milliseconds; a failed load changes nothing.
 */
package app.main;

import com.briteren.tnptlibrary.AppOpenManager;

import java.util.Date;

import ads.AdError;
import appopen.AdLoadCallback;
import appopen.LoadedAd;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        // This cast throws ClassCastException if the loaded object isn't a LoadedAd.
        appOpenManager.appOpenAd = (LoadedAd) appOpenAd;
        appOpenManager.loadTime = (new Date()).getTime();
    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {}

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
