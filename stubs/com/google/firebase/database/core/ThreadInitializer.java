package com.google.firebase.database.core;

// Stands in for the database's thread initializer (naming its threads).
public interface ThreadInitializer {
    void setName(Thread thread, String name);
}
