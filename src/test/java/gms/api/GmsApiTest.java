/*
 * Robolectric tests for an API client layer: the background detector, client feature keys, the
 * client's connection states, service-binding reports, a connectionless lifecycle helper, and the
 * telemetry posted when a call completes. Each test gets a fresh ClientImpl on the main looper
 * whose connection callback appends to told. setUp() registers ServiceClient 9 under key and
 * clears the shared RootTelemetryManager config. Call is an ApiCall that records the client it ran
 * on or throws DeadObjectException. Work posted to the main looper runs only when idle() drains
 * it, so tests call idle() before checking told or telemetry.
 */
package gms.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentCallbacks2;
import android.os.*;

import com.google.android.gms.common.api.Status;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.*;

import app.dispatch.BaseActivity;
import gms.callbacks.ConnectionCallback;
import gms.client.*;
import gms.common.ConnectionOutcome;
import gms.internal.*;
import lifecycle.LifecycleFragment;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class GmsApiTest {
    /**
     * This is an ordered log of connection callbacks, as "connected" or "suspended <cause>
     * <pending>".
     */
    final ArrayList<String> told = new ArrayList<>();
    final ClientImpl client = new ClientImpl(new ApiState(Looper.getMainLooper()), new ConnectionCallback() {
        public void onConnected(Bundle b) { told.add("connected"); }
        public void onConnectionSuspended(int cause, boolean pending) { told.add("suspended " + cause + " " + pending); }
    });
    final ClientKey key = new ClientKey();
    /**
     * The 9 reappears as serviceId in telemetry records, as telemetryPostsRecordAsMessage18
     * checks.
     */
    final ServiceClient service = new ServiceClient(9);
    final ApiDefinition api = new ApiDefinition(key);

    /**
     * Outcome code 0 is what the tests pass as a successful report.
     */
    final ConnectionOutcome success = new ConnectionOutcome(0, null);

    class Call extends ApiCall {
        final boolean dead;
        ApiClient ranOn;
        Call(boolean dead) { super(key); this.dead = dead; }
        /**
         * This constructor lets a call target a client other than the one under key, as
         * failedBindingBlocksItsClient needs.
         */
        Call(ClientKey k) { super(k); dead = false; }
        /**
         * A dead call throws before recording, so ranOn stays null.
         */
        @Override public void run(ApiClient c) throws DeadObjectException {
            if (dead) throw new DeadObjectException();
            ranOn = c;
        }
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Before public void setUp() {
        // RootTelemetryManager is a singleton. Without this reset, the config set in
        // telemetryConfigRules would reach later tests.
        RootTelemetryManager.getInstance().config = null;
        // Calls built with key then find service as their client.
        client.apiState.clients.put(key, service);
    }

    @Test public void backgroundDetectorRegistersOnceAndTellsChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The second register must not add the detector again. This is checked by counting it in
        // Application's private mActivityLifecycleCallbacks list through reflection.
        BackgroundDetector.register(app);
        BackgroundDetector.register(app);
        Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        f.setAccessible(true);
        assertEquals(1, Collections.frequency((List) f.get(app), BackgroundDetector.instance));
        ArrayList<Boolean> seen = new ArrayList<>();
        BackgroundListener listener = seen::add;
        BackgroundDetector.instance.listeners.add(listener);
        // Two TRIM_MEMORY_UI_HIDDEN signals must report background only once (true), and starting
        // an activity reports foreground (false), so seen ends as [true, false].
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Robolectric.buildActivity(Activity.class).setup();
        // Removing the listener keeps it off the singleton detector for later tests.
        BackgroundDetector.instance.listeners.remove(listener);
        assertEquals(Arrays.asList(true, false), seen);
    }

    @Test public void clientFeatureKeyEqualForEqualParts() {
        ApiOptions options = new ApiOptions() {};
        ClientFeatureKey a = new ClientFeatureKey(api, options, "t");
        ClientFeatureKey b = new ClientFeatureKey(api, options, "t");
        // Keys built from the same api, options and tag must be equal and hash alike. Only the tag
        // differs in the unequal case.
        assertTrue(a.equals(b) && a.hashCode() == b.hashCode());
        assertNotEquals(a, new ClientFeatureKey(api, options, "u"));
    }

    @Test public void disconnectedStateExecute() {
        DisconnectedState state = (DisconnectedState) client.state;
        Call open = new Call(false);
        // With no blocked entry, the call runs at once on the client registered under key.
        state.execute(open);
        assertSame(service, open.ranOn);
        // Outcome code 4 recorded for key makes calls fail with status 17 instead of running, and
        // a failed call is not left in the call queue.
        client.blockedClients.put(key, new ConnectionOutcome(4, null));
        Call blocked = new Call(false);
        state.execute(blocked);
        assertNull(blocked.ranOn);
        assertEquals(17, blocked.failure.statusCode);
        assertFalse(client.apiState.callQueue.calls.contains(blocked));
        // The blocked entry is still present, yet once the service client is CONNECTED the call
        // runs on it.
        service.state = ServiceClient.CONNECTED;
        Call connected = new Call(false);
        state.execute(connected);
        assertSame(service, connected.ranOn);
        // A DeadObjectException must come back, after the main looper runs, as one suspension with
        // cause 1 and pending false.
        state.execute(new Call(true));
        idle();
        assertEquals(Arrays.asList("suspended 1 false"), told);
    }

    @Test public void disconnectedStateConnects() {
        // On a fresh client, tryConnect on the initial state returns true. Once a handle is added,
        // it returns false on each try.
        assertTrue(client.state.tryConnect());
        DisconnectedState state = (DisconnectedState) client.state;
        client.apiState.handles.add(new ApiHandle() {});
        assertFalse(state.tryConnect());
        assertFalse(state.tryConnect());
        // Two lost connections produce only one "connected", and only after idle(). A suspension,
        // by contrast, is reported at once with no idle().
        state.onConnectionLost();
        state.onConnectionLost();
        idle();
        assertEquals(Arrays.asList("connected"), told);
        state.onConnectionSuspended(3);
        assertEquals(Arrays.asList("connected", "suspended 3 false"), told);
    }

    @Test public void bindingReportsInStageZero() {
        // The holder built with 2 is expected to turn a success report into client.outcome with
        // error code 16 once the posted task runs.
        ConnectionHolder failing = new ConnectionHolder(client, 2);
        client.state = failing;
        ServiceBindingListener binding = new ServiceBindingListener(failing, api, false);
        client.postTask(new ResultCallbackTask(failing, binding));
        binding.onReportServiceBinding(success);
        idle();
        assertEquals(16, client.outcome.errorCode);
        // A second report with code 8 must leave both client.state and the 16 untouched, so only
        // the first report per binding counts.
        Object reset = client.state;
        binding.onReportServiceBinding(new ConnectionOutcome(8, null));
        assertSame(reset, client.state);
        assertEquals(16, client.outcome.errorCode);
        ConnectionHolder ok = new ConnectionHolder(client, 1);
        client.state = ok;
        binding = new ServiceBindingListener(ok, api, false);
        // Here too the later failure is ignored: one "connected" and no outcome recorded.
        binding.onReportServiceBinding(success);
        binding.onReportServiceBinding(new ConnectionOutcome(8, null));
        assertEquals(Arrays.asList("connected"), told);
        assertNull(client.outcome);
    }

    @Test public void failedBindingBlocksItsClient() {
        // This is a second API with its own key and its own ServiceClient 9.
        ApiDefinition drive = new ApiDefinition(new ClientKey());
        client.apiState.clients.put(drive.clientKey, new ServiceClient(9));
        ConnectionHolder holder = new ConnectionHolder(client, 2);
        client.state = holder;
        // A report with code 8 blocks only drive's key. Its calls fail with status 17, while api's
        // successful report lets calls on key run on service.
        new ServiceBindingListener(holder, drive, false).onReportServiceBinding(new ConnectionOutcome(8, null));
        new ServiceBindingListener(holder, api, false).onReportServiceBinding(success);
        Call driveCall = new Call(drive.clientKey), mapsCall = new Call(false);
        client.state.execute(driveCall);
        client.state.execute(mapsCall);
        assertEquals(17, driveCall.failure.statusCode);
        assertSame(service, mapsCall.ranOn);
    }

    @Test public void lifecycleHelperAttachesWhileKeysPending() {
        GoogleApiManager manager = new GoogleApiManager(Looper.getMainLooper(), null);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class);
        // The helper is built before setup(), so it sees the whole activity lifecycle.
        ConnectionlessLifecycleHelper helper = new ConnectionlessLifecycleHelper(LifecycleFragment.forActivity(c.get()), manager);
        c.setup();
        // Resumed with no pending keys, the helper must not attach to the manager.
        assertNull(manager.lifecycleHelper);
        helper.pendingKeys.add("k");
        // With a pending key, resume attaches the helper and hands "k" to the manager. Stop
        // detaches it and empties pendingRequests, and start alone attaches it again.
        c.pause().resume();
        assertSame(helper, manager.lifecycleHelper);
        assertTrue(manager.pendingRequests.contains("k"));
        c.pause().stop();
        assertNull(manager.lifecycleHelper);
        assertTrue(manager.pendingRequests.isEmpty());
        c.start();
        assertSame(helper, manager.lifecycleHelper);
    }

    @Test public void lifecycleHelperAddedToResumedActivityStarts() {
        Activity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A helper made for an activity that is already resumed must start at once.
        assertTrue(new ConnectionlessLifecycleHelper(LifecycleFragment.forActivity(a), new GoogleApiManager(Looper.getMainLooper(), null)).started);
    }

    // Calls with the same service client share one connection.
    final HashMap<ServiceClient, ClientConnection> connections = new HashMap<>();

    // Ends a call of method 5 started 1200 ms ago (an InterruptedException stands for a cancel);
    // returns the message 18 posted, or null.
    TelemetryMessage report(Exception failure, ServiceClient sc) {
        ArrayList<Object> got = new ArrayList<>();
        // The callback keeps msg.obj only for message 18. Any other message adds null.
        GoogleApiManager m = new GoogleApiManager(Looper.getMainLooper(), msg -> got.add(msg.what == 18 ? msg.obj : null));
        ClientFeatureKey k = new ClientFeatureKey(api, null, null);
        // computeIfAbsent gives one ClientConnection per ServiceClient. Repeated reports on one sc
        // therefore share a connection, which telemetryCallLimitCountsCalls relies on.
        m.connections.put(k, connections.computeIfAbsent(sc, ClientConnection::new));
        TaskImpl task = new TaskImpl();
        // The call ends with result "x" when failure is null, by cancel for an
        // InterruptedException, and by fail otherwise.
        if (failure == null) task.setResult("x"); else if (failure instanceof InterruptedException) task.cancel(); else task.fail(failure);
        // Robolectric's clock does not advance here, so elapsedMs comes out exactly 1200. The 1000
        // comes back as timeoutMs and the 5 as clientId.
        new TelemetryCompleteListener(m, 5, k, 1000L, SystemClock.elapsedRealtime() - 1200).onComplete(task);
        idle();
        return got.isEmpty() ? null : (TelemetryMessage) got.get(0);
    }

    ServiceClient configured(boolean enabled, int[] included, int[] excluded) {
        ServiceClient sc = new ServiceClient(9);
        sc.connectionInfo = true;
        // The 10 reappears as batchSize and caps how many calls post.
        // telemetryCallLimitCountsCalls sets this cap to 2.
        sc.telemetryConfig = new TelemetryConfig(enabled, 10, included, excluded, false);
        return sc;
    }

    @Test public void telemetryPostsRecordAsMessage18() {
        TelemetryMessage t = report(null, service);
        InvocationRecord r = t.record;
        // With no root config, the defaults are period 5000, batch 100 and version 0. A success
        // gives status 0 and extended status 0.
        assertEquals(Arrays.asList(5000, 100, 0, 5, 0, 0, 9, 1200), Arrays.asList(t.batchPeriodMillis, t.batchSize,
                t.version, r.clientId, r.statusCode, r.extendedStatusCode, r.serviceId, r.elapsedMs));
        assertEquals(1000L, r.timeoutMs);
    }

    @Test public void telemetryConfigRules() {
        // The 2000 becomes batchPeriodMillis and the 3 becomes version. The 50 becomes batchSize
        // for clients with no config of their own.
        RootTelemetryManager.getInstance().config = new RootTelemetryConfig(true, true, 2000, 50, 3);
        // An included list without 5 posts nothing.
        assertNull(report(null, configured(true, new int[]{3, 7}, null)));
        // When 5 is both included and excluded, the record still posts, with the client's batch
        // size 10 and elapsedMs of -1.
        TelemetryMessage t = report(null, configured(true, new int[]{5}, new int[]{5}));
        assertEquals(Arrays.asList(2000, 10, 3, -1), Arrays.asList(t.batchPeriodMillis, t.batchSize, t.version, t.record.elapsedMs));
        // Excluding 5 alone, or disabling the client's config, posts nothing.
        assertNull(report(null, configured(true, null, new int[]{5})));
        assertNull(report(null, configured(false, null, null)));
        assertEquals(50, report(null, service).batchSize);
        // When the root config's first flag is false, nothing posts even for service.
        RootTelemetryManager.getInstance().config = new RootTelemetryConfig(false, true, 2000, 50, 3);
        assertNull(report(null, service));
    }

    @Test public void telemetryCallLimitCountsCalls() {
        RootTelemetryManager.getInstance().config = new RootTelemetryConfig(true, true, 2000, 50, 3);
        ServiceClient sc = configured(true, null, null);
        sc.telemetryConfig = new TelemetryConfig(true, 2, null, null, false);
        assertNotNull(report(null, sc));
        assertNotNull(report(null, sc));
        // All three reports share one connection, so with a cap of 2 the third posts nothing.
        assertNull(report(null, sc));
    }

    @Test public void telemetryStatusMapping() {
        Exception[] failures = {new InterruptedException(), new ApiCallException(new Status(7, null, new ConnectionOutcome(4, null))),
                new ApiCallException(new Status(8, null, null)), new RuntimeException()};
        ArrayList<Integer> codes = new ArrayList<>();
        for (Exception e : failures) {
            InvocationRecord r = report(e, service).record;
            codes.addAll(Arrays.asList(r.statusCode, r.extendedStatusCode));
        }
        // Expected codes: a cancel gives 100/-1; status 7 with outcome 4 gives 7/4; status 8
        // without an outcome gives 8/-1; any other exception gives 101/-1.
        assertEquals(Arrays.asList(100, -1, 7, 4, 8, -1, 101, -1), codes);
    }
}
