/*
 * Holds the ExtractionForegroundService it was created for, giving whoever receives this Binder
 * direct access to that service instance.
 */
package app.slices;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionServiceBinder extends Binder {
    public final ExtractionForegroundService service;

    public ExtractionServiceBinder(ExtractionForegroundService service) {
        super();
        this.service = service;
    }
}
