/*
 * Single callback; the implementer decides what closing the interstitial does.
 */
package ads.interstitial;

/**
 * Told when the interstitial close button is clicked.
 */
public interface CloseListener {

    void onClose();
}
