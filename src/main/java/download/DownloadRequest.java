/*
 * An immutable pair of target file and source URL; neither one is checked for null.
 */
package download;

import java.io.File;

/**
 * A file to download: where it comes from and where it is written.
 */
public final class DownloadRequest {
    public final File file;
    public final String url;

    public DownloadRequest(File file, String url) {
        this.file = file;
        this.url = url;
    }
}
