/*
 * Key object made of an ApiDefinition, an ApiOptions and a tag string, with equality over all
 * three. The hash is computed once in the constructor with Arrays.hashCode and returned as is. The
 * fields are final, so the cached value always matches what equals compares. GoogleApiManager's
 * connections map is looked up by this key.
 */
package gms.api;

import java.util.Arrays;

import gms.client.ApiDefinition;
import gms.client.ApiOptions;
import gms.compare.Equality;

public final class ClientFeatureKey {

    public final int hash;
    public final ApiOptions options;
    public final String tag;
    public final ApiDefinition api;

    public ClientFeatureKey(ApiDefinition api, ApiOptions options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        hash = Arrays.hashCode(new Object[]{api, options, tag});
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
        ClientFeatureKey other = (ClientFeatureKey) obj;
        // Each component is compared with Equality.equal; these are the same three values that
        // went into the hash.
        if (Equality.equal(api, other.api) && Equality.equal(options, other.options) && Equality.equal(tag, other.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
