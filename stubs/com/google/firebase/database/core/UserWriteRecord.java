// Stands in for the database's record of one user write.
package com.google.firebase.database.core;

public class UserWriteRecord {
    private final boolean visible;

    public UserWriteRecord(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
