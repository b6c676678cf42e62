package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

// Stands in for the Realtime Database entry point: only its repo.
public class FirebaseDatabase {
    public final Repo repo = new Repo();
}
