/*
 * Has no methods; its one field is fixed at construction.
 */
package app.pdfload;

import app.slices.BackgroundTask;

/**
 * The render callback of a viewer set up by a BackgroundTask; keeps the task that set it up.
 */
public final class PdfLoadCallback {
    public final BackgroundTask task;

    public PdfLoadCallback(BackgroundTask task) {
        this.task = task;
    }
}
