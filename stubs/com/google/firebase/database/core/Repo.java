// Stands in for the database repo: the writes not yet acknowledged by the server.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Repo {
    public final List<UserWriteRecord> outstandingWrites = new ArrayList<>();

    public void purgeOutstandingWrites() {
        outstandingWrites.clear();
    }
}
