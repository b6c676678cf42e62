// Stands in for the asset-pack library's extraction service: a plain Service that does no work.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.slices.ExtractionServiceBinder;

public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new ExtractionServiceBinder(this);
    }
}
