package gms.api;

import java.util.Arrays;

import gms.client.ApiDefinition;
import gms.client.ApiOptions;
import gms.compare.Equality;

/**
 * Map key whose identity is the client, options and tag together. It is used to look up
 * connections.
 */
public final class ClientFeatureKey {

    public final int hash;
    public final ApiOptions feature;
    public final String tag;
    public final ApiDefinition clientKey;

    public ClientFeatureKey(ApiDefinition client, ApiOptions feature, String str) {
        clientKey = client;
        this.feature = feature;
        tag = str;
        // Hash is computed once from final fields, so it stays consistent with equals.
        // Arrays.hashCode hashes null elements as 0.
        hash = Arrays.hashCode(new Object[]{clientKey, feature, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientFeatureKey)) {
            return false;
        }
        ClientFeatureKey each = (ClientFeatureKey) obj;
        if (Equality.equal(clientKey, each.clientKey) && Equality.equal(feature, each.feature) && Equality.equal(tag, each.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
