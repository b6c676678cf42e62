// Stands in for the ad SDK's close button padding (dp values), kept under this package by the app.
package androidx.recyclerview.widget;

public final class CloseButtonPadding {
    public final int left;
    public final int right;
    public final int bottom;
    public final int size;

    public CloseButtonPadding(int left, int right, int bottom, int size) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.size = size;
    }
}
