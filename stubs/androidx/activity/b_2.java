// Stands in for the small runnable of the activity library that the app's viewer setup posts:
// kind 20 loads the configured document into its viewer.
package androidx.activity;

import app.pdf.ViewerConfig;

public final class b_2 implements Runnable {
    public final Object a;
    public final int b;

    public b_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ViewerConfig config = (ViewerConfig) a;
        config.view.load(config.source);
    }
}
