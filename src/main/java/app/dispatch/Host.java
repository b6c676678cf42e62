package app.dispatch;

/**
 * An activity of the app that can own a background task (DownloadTask holds FrontActivity and
 * pdfView under this type).
 */
public interface Host {
}
