// Stands in for the Realtime Database entry point: only its repo.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    public final Repo repo = new Repo();
}
