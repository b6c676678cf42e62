/*
 * Abstract, with no behavior of its own: a subclass supplies every call. The methods cover ad-unit
 * exposure, conditional and plain user properties, event logging with default parameters, and
 * getters for the app instance, current screen and app identifiers.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The analytics calls the app makes, whatever serves them. */
public abstract class AnalyticsBridge {
    public abstract void beginAdUnitExposure(String adUnitId);

    public abstract List getConditionalUserProperties(String origin, String namePrefix);

    public abstract void setConditionalUserProperty(Bundle property, String origin, String name);

    public abstract Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    public abstract void setDefaultEventParameters(Bundle parameters);

    public abstract void logEvent(Bundle parameters, String origin, String name);

    public abstract int getMaxUserProperties(String origin);

    public abstract long generateEventId();

    public abstract String getAppInstanceId();

    public abstract String getCurrentScreenName();

    public abstract String getCurrentScreenClass();

    public abstract String getGmpAppId();

    /**
     * The only identity value set through this class; the other identifiers are only read.
     */
    public abstract void setUserId(String userId);
}
