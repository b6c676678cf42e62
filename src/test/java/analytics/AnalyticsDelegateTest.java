/*
 * Checks that the delegate passes event, user property and user id calls on to an
 * AppMeasurementProxy, and that the state can be read back through it.
 */
package analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import java.util.Map;
import measurement.AppMeasurementProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsDelegateTest {
    @Test
    public void forwardsToProxy() {
        AppMeasurementProxy proxy = new AppMeasurementProxy("1:app");
        AnalyticsDelegate delegate = new AnalyticsDelegate(proxy);
        Bundle b = new Bundle();
        b.putString("screen_name", "Main");
        b.putString("value", "gold");
        // One bundle serves both calls: its screen_name is expected as the current screen after
        // the screen_view event, and its value "gold" is expected as the "tier" property.
        delegate.logEvent(b, "app", "screen_view");
        delegate.setConditionalUserProperty(b, "app", "tier");
        delegate.setUserId("u1");
        assertEquals("Main", delegate.getCurrentScreenName());
        assertEquals(Map.of("tier", "gold"), delegate.getUserProperties("app", "t", false));
        assertEquals("u1", proxy.userId);
    }
}
