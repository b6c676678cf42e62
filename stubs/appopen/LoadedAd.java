// Stands in for the ad SDK's app-open ad: loads at once with no network and shows nothing.
package appopen;

import android.app.Activity;
import android.content.Context;

import ads.AdContentCallback;

public final class LoadedAd {
    public AdContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdLoadCallback callback) {
        callback.onAdLoaded(new LoadedAd());
    }

    public final void setFullScreenContentCallback(AdContentCallback callback) {
        contentCallback = callback;
    }

    public final void show(Activity activity) {
        if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
    }

    // The user closes the ad.
    public final void dismiss() {
        if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
    }
}
