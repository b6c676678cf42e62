// Stands in for the database's thread initializer (naming its threads).
package com.google.firebase.database.core;

public interface ThreadInitializer {
    void setName(Thread thread, String name);
}
