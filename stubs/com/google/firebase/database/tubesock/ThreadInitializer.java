// Stands in for the web socket's thread initializer.
package com.google.firebase.database.tubesock;

public interface ThreadInitializer {
    void setDaemon(Thread thread, boolean daemon);

    void setUncaughtExceptionHandler(Thread thread, Thread.UncaughtExceptionHandler handler);
}
