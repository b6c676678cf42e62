// Stands in for the analytics SDK's measurement API: keeps the events, user id, defaults and
// conditional user properties it is given and answers from them.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppMeasurementProxy {
    public static final int MAX_USER_PROPERTIES = 25;
    public final String gmpAppId;
    public final String appInstanceId = UUID.randomUUID().toString();
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Bundle> properties = new LinkedHashMap<>();
    public final List<String> exposedAdUnits = new ArrayList<>();
    public final Bundle defaultEventParameters = new Bundle();
    public String userId;
    private long lastEventId;

    public AppMeasurementProxy(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public void beginAdUnitExposure(String adUnitId) {
        exposedAdUnits.add(adUnitId);
    }

    // A property bundle keeps its value under "value"; origin and name are stored with it.
    public void setConditionalUserProperty(Bundle property, String origin, String name) {
        Bundle kept = new Bundle(property);
        kept.putString("origin", origin);
        kept.putString("name", name);
        properties.put(name, kept);
    }

    public List getConditionalUserProperties(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : properties.values()) {
            if (origin.equals(property.getString("origin")) && property.getString("name").startsWith(namePrefix)) {
                found.add(property);
            }
        }
        return found;
    }

    // Internal properties are the ones named with a leading '_'.
    public Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Bundle property : (List<Bundle>) getConditionalUserProperties(origin, namePrefix)) {
            String name = property.getString("name");
            if (includeInternal || !name.startsWith("_")) {
                found.put(name, property.get("value"));
            }
        }
        return found;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters.putAll(parameters);
    }

    // The event is kept as the default parameters, then its own, plus "origin" and "name".
    public void logEvent(Bundle parameters, String origin, String name) {
        Bundle event = new Bundle(defaultEventParameters);
        event.putAll(parameters);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized long generateEventId() {
        return ++lastEventId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    // The current screen is the one of the latest "screen_view" event.
    public String getCurrentScreenName() {
        return lastScreenView("screen_name");
    }

    public String getCurrentScreenClass() {
        return lastScreenView("screen_class");
    }

    private String lastScreenView(String key) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if ("screen_view".equals(events.get(i).getString("name"))) {
                return events.get(i).getString(key);
            }
        }
        return null;
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
