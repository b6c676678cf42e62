/*
 * Adapts an AppMeasurementProxy to AnalyticsBridge by forwarding each overridden call to the
 * delegate with the same arguments and returning its result unchanged. The class keeps no state
 * besides the delegate reference, so behavior, threading and null handling all come from the
 * proxy.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.AppMeasurementProxy;

public final class AnalyticsDelegate extends AnalyticsBridge {
	
	/**
	 * Set once in the constructor and never replaced; every method calls through it, so a null
	 * here throws NullPointerException on the first call rather than at construction.
	 */
	public final AppMeasurementProxy delegate;
	
	public AnalyticsDelegate(AppMeasurementProxy delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final void beginAdUnitExposure(String adUnitId) {
		delegate.beginAdUnitExposure(adUnitId);
	}

	@Override
	public final List getConditionalUserProperties(String origin, String namePrefix) {
		return delegate.getConditionalUserProperties(origin, namePrefix);
	}

	@Override
	public final void setConditionalUserProperty(Bundle property, String origin,String name) {
		delegate.setConditionalUserProperty(property, origin,name);
		
	}

	@Override
	public final Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
		return delegate.getUserProperties(origin, namePrefix,includeInternal);
	}

	@Override
	public final void setDefaultEventParameters(Bundle parameters) {
		delegate.setDefaultEventParameters(parameters);
	}

	@Override
	public final void logEvent(Bundle parameters, String origin,
			String name) {
		delegate.logEvent(parameters, origin, name);
	}

	@Override
	public final int getMaxUserProperties(String origin) {
		return delegate.getMaxUserProperties(origin);
	}

	@Override
	public final long generateEventId() {
		// No id is generated or cached here; each call asks the proxy for a fresh value.
		return delegate.generateEventId();
	}

	@Override
	public final String getAppInstanceId() {
		return delegate.getAppInstanceId();
	}

	@Override
	public final String getCurrentScreenName() {
		return delegate.getCurrentScreenName();
	}

	@Override
	public final String getCurrentScreenClass() {
		return delegate.getCurrentScreenClass();
	}

	@Override
	public final String getGmpAppId() {
		return delegate.getGmpAppId();
	}

	@Override
	public final void setUserId(String userId) {
		delegate.setUserId(userId);
	}

}
