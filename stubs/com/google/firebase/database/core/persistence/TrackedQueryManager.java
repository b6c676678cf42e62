// Stands in for the database's tracked-query manager: a query no one listens to may be pruned.
package com.google.firebase.database.core.persistence;

import com.google.firebase.database.core.utilities.Predicate;

public class TrackedQueryManager {
    public static final Predicate<TrackedQuery> IS_QUERY_PRUNABLE_PREDICATE = query -> !query.active;
}
