// Stands in for the database's persistence cache policy.
package com.google.firebase.database.core.persistence;

public interface CachePolicy {
    boolean shouldPrune(long sizeBytes, long prunableQueryCount);

    boolean shouldCheckCacheSize(long updatesSinceLastCheck);

    float getPercentOfQueriesToPruneAtOnce();

    long getMaxNumberOfQueriesToKeep();
}
