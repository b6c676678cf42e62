/*
 * target is a File for kind 14 and the object BackgroundTask cleans for kind 23. open serves the
 * first kind and onComplete the second, and neither checks kind.
 */
package app.dispatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.slices.BackgroundTask;
import app.tasks.CompletionListener;

import gms.tasks.PendingTask;

/**
 * One class for several small jobs, picked by kind. 14: a PDF document's source, target being the
 * File. 23: once the pack sync completes, cleans the pack folders of target (kind 0 of
 * BackgroundTask).
 */
public final class SwitchedHandler implements CompletionListener {
    public final Object target;
    public final int kind;

    public SwitchedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 14: opens the document's bytes.
    public final InputStream open() throws IOException {
        // target must be a File or the cast throws ClassCastException; each call opens a new
        // stream that the caller must close.
        return new FileInputStream((File) target);
    }

    // Kind 23: runs whatever the outcome of the sync.
    @Override
    public final void onComplete(PendingTask task) {
        new BackgroundTask(target, 0).run();
    }
}
