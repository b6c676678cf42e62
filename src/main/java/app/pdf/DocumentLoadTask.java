package app.pdf;

// The small runnable that the app's viewer setup posts (BackgroundTask kind 6):
// kind 20 loads the configured document into its viewer.
public final class DocumentLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public DocumentLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewerConfig config = (ViewerConfig) target;
        config.view.load(config.source);
    }
}
