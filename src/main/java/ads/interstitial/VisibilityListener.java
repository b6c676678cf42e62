/*
 * Declares two callbacks: one takes a visibility flag and one takes a count of seconds.
 */
package ads.interstitial;

public interface VisibilityListener {

    void setVisible(boolean visible);

    void setCountdown(int seconds);
}
