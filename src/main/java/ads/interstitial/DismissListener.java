/*
 * Declares a single no-argument callback, onDismiss, for implementers to supply.
 */
package ads.interstitial;

public interface DismissListener {

    void onDismiss();
}
