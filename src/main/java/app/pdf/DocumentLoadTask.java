package app.pdf;

// The small runnable that the app's viewer setup posts (BackgroundTask kind 6):
// kind 20 loads the configured document into its viewer.
public final class DocumentLoadTask implements Runnable {
    public final Object a;
    public final int b;

    public DocumentLoadTask(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ViewerConfig config = (ViewerConfig) a;
        config.view.load(config.source);
    }
}
