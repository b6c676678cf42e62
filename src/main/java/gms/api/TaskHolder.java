/*
 * Pairs a ClientFeatureKey with a fresh TaskSource created in the constructor.
 */
package gms.api;

import gms.tasks.TaskSource;

public final class TaskHolder {

    public final ClientFeatureKey key;
    public final TaskSource taskSource;

    public TaskHolder(ClientFeatureKey key) {
        taskSource = new TaskSource();
        this.key = key;
    }
}
