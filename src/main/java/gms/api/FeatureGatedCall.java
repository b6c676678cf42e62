/*
 * ApiFeatureCall subclass whose implementations decide, per ClientConnection, whether a feature is
 * required and which ApiFeatures are needed.
 */
package gms.api;

import gms.common.ApiFeature;

public abstract class FeatureGatedCall extends ApiFeatureCall {

    public FeatureGatedCall(int type) {
        super(type);
    }

    public abstract boolean isFeatureRequired(ClientConnection connection);

    public abstract ApiFeature[] getRequiredFeatures(ClientConnection connection);
}
