package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.AppMeasurementProxy;

/**
 * Forwards every AnalyticsBridge call unchanged to the wrapped proxy and adds no checks or state
 * of its own.
 */
public final class AnalyticsDelegate extends AnalyticsBridge {
	
	public final AppMeasurementProxy delegate;
	
	/**
	 * The proxy is stored as given and never replaced; a null proxy makes every later call throw
	 * NullPointerException.
	 */
	public AnalyticsDelegate(AppMeasurementProxy delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final void beginAdUnitExposure(String paramString) {
		delegate.beginAdUnitExposure(paramString);
	}

	@Override
	public final List getConditionalUserProperties(String paramString1, String paramString2) {
		return delegate.getConditionalUserProperties(paramString1, paramString2);
	}

	@Override
	public final void setConditionalUserProperty(Bundle paramBundle, String paramString,String paramString2) {
		delegate.setConditionalUserProperty(paramBundle, paramString,paramString2);
		
	}

	@Override
	public final Map getUserProperties(String paramString1, String paramString2, boolean paramBoolean) {
		return delegate.getUserProperties(paramString1, paramString2,paramBoolean);
	}

	@Override
	public final void setDefaultEventParameters(Bundle paramBundle) {
		delegate.setDefaultEventParameters(paramBundle);
	}

	@Override
	public final void logEvent(Bundle paramBundle, String paramString1,
			String paramString2) {
		delegate.logEvent(paramBundle, paramString1, paramString2);
	}

	@Override
	public final int getMaxUserProperties(String paramString) {
		return delegate.getMaxUserProperties(paramString);
	}

	@Override
	public final long generateEventId() {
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
	public final void setUserId(String paramString) {
		delegate.setUserId(paramString);
	}

}
