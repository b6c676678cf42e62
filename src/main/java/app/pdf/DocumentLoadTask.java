/*
 * run casts the stored target to ViewerConfig, so any other target throws ClassCastException, and
 * then has the config's view load its source.
 */
package app.pdf;

// The small runnable that the app's viewer setup posts (BackgroundTask kind 6):
// it loads the configured document into its viewer; 20 is the only kind, so it is not kept.
public final class DocumentLoadTask implements Runnable {
    public final Object target;

    public DocumentLoadTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ViewerConfig config = (ViewerConfig) target;
        config.view.load(config.source);
    }
}
