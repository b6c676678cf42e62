package com.google.firebase.database.core;

// Stands in for the database's record of one user write.
public class UserWriteRecord {
    private final boolean visible;

    public UserWriteRecord(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
