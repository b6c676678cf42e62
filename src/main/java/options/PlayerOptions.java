package options;

import org.json.JSONObject;

/**
 * The iframe parameters the player is started with.
 */
public final class PlayerOptions {
    public final JSONObject values;

    public PlayerOptions(JSONObject values) {
        this.values = values;
    }
}
