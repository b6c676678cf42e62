/*
 * Holds an ApiFeatureCall together with an integer slot and an ApiInstance listener. The
 * constructor only stores the three values in final fields.
 */
package gms.api;

import gms.client.ApiInstance;

public final class ApiRegistration {

    public final int slot;
    public final ApiFeatureCall api;
    public final ApiInstance listener;

    public ApiRegistration(
            ApiFeatureCall call,
            int slot,
            ApiInstance listener) {
        this.api = call;
        this.slot = slot;
        this.listener = listener;
    }

}
