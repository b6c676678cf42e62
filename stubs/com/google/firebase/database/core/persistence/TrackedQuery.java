// Stands in for the database's tracked query: whether it is listened to and fully cached.
package com.google.firebase.database.core.persistence;

public class TrackedQuery {
    public boolean active;
    public boolean complete;
}
