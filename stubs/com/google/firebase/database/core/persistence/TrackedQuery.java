package com.google.firebase.database.core.persistence;

// Stands in for the database's tracked query: whether it is listened to and fully cached.
public class TrackedQuery {
    public boolean active;
    public boolean complete;
}
