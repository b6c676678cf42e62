// Stands in for Crashlytics' provider of a native crash session's files.
package com.google.firebase.crashlytics.internal;

import java.io.File;

public interface NativeSessionFileProvider {
    File getAppFile();

    File getBinaryImagesFile();

    File getDeviceFile();

    File getMetadataFile();

    File getMinidumpFile();

    File getOsFile();

    File getSessionFile();
}
