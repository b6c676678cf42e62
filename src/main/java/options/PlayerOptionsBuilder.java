package options;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the player's iframe parameters.
 */
public final class PlayerOptionsBuilder {
    public final JSONObject values = new JSONObject();

    public final void addInt(int value, String key) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException("Illegal JSON value " + key + ": " + value);
        }
    }
}
