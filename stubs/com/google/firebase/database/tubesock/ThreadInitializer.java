package com.google.firebase.database.tubesock;

// Stands in for the web socket's thread initializer.
public interface ThreadInitializer {
    void setDaemon(Thread thread, boolean daemon);

    void setUncaughtExceptionHandler(Thread thread, Thread.UncaughtExceptionHandler handler);
}
