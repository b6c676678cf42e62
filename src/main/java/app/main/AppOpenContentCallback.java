/*
 * Tracks an app-open ad's full-screen state for AppOpenManager. Showing sets the static
 * isAdShowing flag, and dismissal clears the held ad and the flag, then starts loading the next
 * ad.
 */
package app.main;

import com.briteren.tnptlibrary.AppOpenManager;

import ads.AdContentCallback;

public final class AppOpenContentCallback extends AdContentCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public final void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void onAdFailedToShow() {}

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }
    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
