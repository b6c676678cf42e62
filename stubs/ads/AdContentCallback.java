// Stands in for the ad SDK's full-screen content callback.
package ads;

public abstract class AdContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShow();

    public abstract void onAdShowedFullScreenContent();
}
