/*
 * A single callback that receives the new background state as a boolean.
 */
package gms.api;

public interface BackgroundListener {
    void onBackgroundStateChanged(boolean isBackground);
}
