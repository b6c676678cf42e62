// Stands in for the YouTube player library's iframe options and their builder.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The iframe parameters the player is started with.
 */
public final class IFramePlayerOptions {
    public final JSONObject values;

    public IFramePlayerOptions(JSONObject values) {
        this.values = values;
    }

    /**
     * Collects the player's iframe parameters.
     */
    public static final class Builder {
        public final JSONObject values = new JSONObject();

        public final void addInt(int value, String key) {
            try {
                values.put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException("Illegal JSON value " + key + ": " + value);
            }
        }
    }
}
